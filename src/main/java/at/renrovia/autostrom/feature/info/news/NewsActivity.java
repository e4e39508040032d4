/*
 * News list screen whose isETFNewsList hook always answers false.
 */
package at.renrovia.autostrom.feature.info.news;

public class NewsActivity extends BaseNewsActivity {
	@Override
	protected boolean isETFNewsList() {
		return false;
	}
}
