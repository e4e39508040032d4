package com.viewpagerindicator;

// Stand-in for ViewPagerIndicator's CirclePageIndicator (the served copy takes the old support
// ViewPager): one dot per page of an androidx ViewPager, the current one filled.

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

  private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final float radius;
  private final DataSetObserver adapterObserver = new DataSetObserver() {
    @Override
    public void onChanged() {
      invalidate();
    }
  };

  private ViewPager viewPager;
  private PagerAdapter observedAdapter;
  private ViewPager.OnPageChangeListener listener;
  private int currentPage;

  public CirclePageIndicator(Context context) {
    this(context, null);
  }

  public CirclePageIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
    radius = 3 * getResources().getDisplayMetrics().density;
    pagePaint.setStyle(Paint.Style.STROKE);
    pagePaint.setStrokeWidth(radius / 3);
    pagePaint.setColor(0xFF888888);
    fillPaint.setColor(0xFF444444);
  }

  /**
   * ViewPagerIndicator throws IllegalStateException for a ViewPager without an adapter, but this
   * stub accepts one, and onDraw draws nothing while it has none.
   */
  public void setViewPager(ViewPager view) {
    if (viewPager != null) {
      viewPager.removeOnPageChangeListener(this);
    }
    if (observedAdapter != null) {
      observedAdapter.unregisterDataSetObserver(adapterObserver);
    }
    viewPager = view;
    viewPager.addOnPageChangeListener(this);
    observedAdapter = viewPager.getAdapter();
    if (observedAdapter != null) {
      observedAdapter.registerDataSetObserver(adapterObserver);
    }
    currentPage = viewPager.getCurrentItem();
    invalidate();
  }

  public void setViewPager(ViewPager view, int initialPosition) {
    setViewPager(view);
    viewPager.setCurrentItem(initialPosition);
    currentPage = initialPosition;
    invalidate();
  }

  /**
   * The listener hears the page changes of the ViewPager set with setViewPager.
   */
  public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
    this.listener = listener;
  }

  /**
   * Here the fill moves only in onPageSelected, while ViewPagerIndicator's onPageScrolled also
   * slides it with the scroll offset unless snap is set.
   */
  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    if (listener != null) {
      listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }
  }

  @Override
  public void onPageSelected(int position) {
    currentPage = position;
    invalidate();
    if (listener != null) {
      listener.onPageSelected(position);
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    if (listener != null) {
      listener.onPageScrollStateChanged(state);
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (viewPager == null || viewPager.getAdapter() == null) {
      return;
    }
    int count = viewPager.getAdapter().getCount();
    float spacing = radius * 4;
    float left = (getWidth() - spacing * (count - 1)) / 2f;
    float y = getHeight() / 2f;
    for (int i = 0; i < count; i++) {
      canvas.drawCircle(left + i * spacing, y, radius, i == currentPage ? fillPaint : pagePaint);
    }
  }
}
