// Stand-in for the app's data service: the news documents (groups, filter pages, one news item)
// computed from news.json.
package com.tallarix.stub.dataservice;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;

import com.tallarix.android.enums.EnumAndroidCountryNews;

/**
 * News: 5 per page, newest first. The category is a source: a news item's source link asks for the
 * news of its source in its group.
 */
final class NewsKind extends Kind {

	static final int PAGE_SIZE = 5;

	private static final EnumAndroidCountryNews ANY = EnumAndroidCountryNews.values()[0];
	private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

	private final Catalog<News> catalog;

	NewsKind() {
		super(ANY.getActionGroup(), ANY.getActionFilter(), ANY.getActionApp());
		Data data = load("news", Data.class);
		catalog = new Catalog<>("news", data.groups, data.news, n -> n.id, n -> n.group, n -> n.title);
		data.news.forEach(News::time);
	}

	@Override
	Doc groups(Long dtid, Urls urls) {
		EnumAndroidCountryNews family = EnumAndroidCountryNews.findByGroup(dtid);
		return family == null ? null : groupDocument(catalog.groups(), family.getDitGroup().getIdFull2());
	}

	@Override
	Doc filter(Long dtid, FilterValue value, Urls urls) {
		EnumAndroidCountryNews family = EnumAndroidCountryNews.findByFilter(dtid);
		if (family == null) {
			return null;
		}
		String group = catalog.groupOrFirst(value.group);
		List<News> found = catalog.select(group, value.search);
		found.removeIf(n -> !value.category.isEmpty() && !value.category.equals(n.source));
		found.sort(Comparator.comparing(News::time).reversed());
		Page<News> page = Page.of(found, PAGE_SIZE, value.page);
		Doc doc = filterHeader(GROUP_PREFIX + group, page.stranaLabel(), value.search, value.category);
		long rowType = family.getDitFilter().getIdFull2();
		for (News news : page.items) {
			doc.row(rowType).set(1, news.id).set(2, news.title).set(3, news.date).set(4, news.group)
					.set(5, urls.absolute(news.image));
		}
		return doc;
	}

	@Override
	Doc item(Long dtid, String id, Urls urls) {
		EnumAndroidCountryNews family = EnumAndroidCountryNews.findByItem(dtid);
		News news = catalog.find(id);
		if (family == null || news == null) {
			return null;
		}
		String sourceLink = family.getActionFilter() + "?dtid=" + family.getDtFilter().getId() + "&value="
				+ Urls.encode(FilterValue.firstPage(news.group) + FilterValue.SEPARATOR + news.source);
		return new Doc().set(1, news.title).set(2, urls.html(news.body1)).set(3, urls.html(news.body2)).set(4, news.date)
				.set(5, news.source + "|" + sourceLink).set(6, "Web page|" + news.link).set(7, "Mobile version|" + news.mobile);
	}

	/** news.json */
	static final class Data {
		List<String> groups;
		List<News> news;
	}

	/** One news item; date as yyyy-MM-dd HH:mm, body1 and body2 HTML, image a relative URL, link a web page,
	 * mobile its mobile page. */
	static final class News {
		String id;
		String group;
		String title;
		String date;
		String source;
		String image;
		String body1;
		String body2;
		String link;
		String mobile;

		LocalDateTime time() {
			return LocalDateTime.parse(date, DATE);
		}
	}
}
