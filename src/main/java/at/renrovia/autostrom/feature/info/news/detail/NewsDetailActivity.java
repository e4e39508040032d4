/*
 * Shows one news item passed in through the launching Intent. onCreate sets up a full-screen
 * window with spacer views for the system bars, attaches itself to a presenter and hands the item
 * over; the presenter then calls back into showProgress, displayNews or newsLoadingError. The
 * presenter holds this view only between takeView and dropView, which onCreate, onResume and
 * onPause pair up. Button taps reach the activity through the ButterKnife click bindings.
 */
package at.renrovia.autostrom.feature.info.news.detail;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import at.renrovia.autostrom.R;
import at.renrovia.autostrom.common.DateFormat;
import at.renrovia.etfdatasource.domain.NewsItem;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvitra.support.application.CoreActivity;

public class NewsDetailActivity extends CoreActivity implements NewsDetailContract.View {
    /**
     * Intent extra key under which the caller must put a Serializable NewsItem; without it the
     * screen closes at once.
     */
    public static final String KEY_NEWS = "news";

    @BindView(R.id.status_bar_margin)
    protected View statusBarMargin;

    @BindView(R.id.system_navigation_bar_margin)
    protected View systemNavigationBarMargin;

    @BindView(R.id.progress_news_detail)
    protected ProgressBar newsDetailProgress;

    @BindView(R.id.out_news_title)
    protected TextView newsTitleOut;

    @BindView(R.id.out_news_date)
    protected TextView newsDateOut;

    @BindView(R.id.out_news_message)
    protected TextView newsMessageOut;

    @BindView(R.id.out_source)
    protected TextView sourceOut;

    /**
     * One presenter per activity instance; it is attached and detached several times but never
     * recreated.
     */
    private final NewsDetailContract.Presenter presenter = new NewsDetailPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_news_detail);
        // Binding must come before setupScreenProperties and the presenter, because both touch the
        // bound views, which are still null until bind runs.
        ButterKnife.bind(this);

        setupScreenProperties();

        // Attaching before setNews lets the presenter call back into the view while it handles the
        // item.
        presenter.takeView(this);

        // Any missing link (no Intent, no extras bundle, no news key) closes the screen instead of
        // showing an empty page; an extra stored as null also finishes below.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().hasExtra(KEY_NEWS)) {
            NewsItem news = (NewsItem) getIntent().getSerializableExtra(KEY_NEWS);

            if (news == null) {
                finish();
            } else {
                presenter.setNews(news);
            }
        } else {
            finish();
        }
    }

    /**
     * On Android 11 and later the window draws behind the system bars and hides the status bar,
     * which a swipe shows briefly. Older versions get the same edge-to-edge layout through
     * FLAG_LAYOUT_NO_LIMITS. The two spacer views are then sized to the bar heights reported by
     * the Window util. A null status-bar height keeps that spacer's layout height, while a null
     * navigation-bar height removes its spacer entirely.
     */
    private void setupScreenProperties() {
        // set fullscreen behaviour
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false);
            WindowInsetsController controller = window.getInsetsController();

            if (controller != null) {
                controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                controller.hide(WindowInsets.Type.statusBars());
            }
        } else {
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            );
        }

        // set statusbar margin
        Integer statusBarHeight = new at.renrovia.autostrom.common.Window().util().getStatusBarHeight();

        if (statusBarHeight != null) {
            statusBarMargin.getLayoutParams().height = statusBarHeight;
        }

        // set navigationbar margin
        Integer navigationBarHeight = new at.renrovia.autostrom.common.Window().util().getSoftwareNavigationBarHeight();

        if (navigationBarHeight != null) {
            systemNavigationBarMargin.getLayoutParams().height = navigationBarHeight;
        } else {
            systemNavigationBarMargin.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first start takeView therefore runs twice, once in onCreate and once here; later
        // resumes re-attach after onPause dropped the view.
        presenter.takeView(this);
    }

    @Override
    protected void onPause() {
        // Detaching before super.onPause stops presenter callbacks from reaching the views while
        // the screen is paused.
        presenter.dropView();
        super.onPause();
    }

    @OnClick(R.id.action_news_detail_back)
    void onClickedBack() {
        onBackPressed();
    }

    @Override
    public void showProgress(boolean show) {
        newsDetailProgress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void displayNews(NewsItem newsItem) {
        newsTitleOut.setText(newsItem.getTitle());
        // Parses the published-at text with the pattern yyyy-MM-dd hh:mm:ss (the quoted space is a
        // literal) and re-formats it as day, dot, abbreviated month and year.
        newsDateOut.setText(new DateFormat().util("yyyy-MM-dd' 'hh:mm:ss").getDisplayDate(newsItem.getPublishedAt(), "dd.MMM yyyy"));
        // The description is HTML; converting it keeps its links, and the LinkMovementMethod set
        // below is what makes them tappable inside the TextView.
        newsMessageOut.setText(Html.fromHtml(newsItem.getDescription()));
        newsMessageOut.setLinksClickable(true);
        newsMessageOut.setMovementMethod(LinkMovementMethod.getInstance());

        // The source line appears only when the item has a feed, and it is filled through the
        // info_news_source format string.
        if (newsItem.getFeed() != null) {
            sourceOut.setVisibility(View.VISIBLE);
            sourceOut.setText(getString(R.string.info_news_source, newsItem.getFeed().getName()));
        } else {
            sourceOut.setVisibility(View.GONE);
        }
    }

    @Override
    public void newsLoadingError() {
        Toast.makeText(this, R.string.info_news_loading_error, Toast.LENGTH_SHORT).show();
        // After the short toast the screen is left through the normal back path.
        onBackPressed();
    }

    @OnClick(R.id.action_read_article)
    protected void onReadArticleClicked() {
        presenter.openArticleInWeb();
    }

}
