// Stand-in for the app's data service: the app documents (groups, filter pages with categories, one
// app) computed from apps.json.
package com.tallarix.stub.dataservice;

import java.text.NumberFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import com.tallarix.android.enums.EnumAndroidCountryApps;
import com.tallarix.android.enums.EnumAppFilterItems;
import com.tallarix.android.enums.EnumAppItems;
import com.tallarix.android.enums.EnumDocumentItemTypeCustom;
import com.tallarix.android.enums.EnumDocumentType;

/**
 * Apps: 6 per page. Group {@code New - X} holds the apps of group X, newest update first; the group
 * document lists the groups, then the {@code New - X} rows of the data set's new groups, and embeds
 * page 1 of the first group (col10) and of its new apps (col11).
 */
final class AppsKind extends Kind {

	static final int PAGE_SIZE = 6;
	static final String NEW_PREFIX = "New - ";

	private static final EnumAndroidCountryApps ANY = EnumAndroidCountryApps.values()[0];
	private static final DateTimeFormatter SHOWN_DATE = DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.ENGLISH);

	private final Catalog<App> catalog;
	private final List<String> newGroups;

	AppsKind() {
		super(ANY.getActionGroup(), ANY.getActionFilter(), ANY.getActionApp());
		Data data = load("apps", Data.class);
		catalog = new Catalog<>("apps", data.groups, data.apps, a -> a.id, a -> a.group, a -> a.title);
		newGroups = data.newGroups == null ? List.of() : List.copyOf(data.newGroups);
		if (!data.groups.containsAll(newGroups)) {
			throw new IllegalStateException("apps: a new group is not a group: " + newGroups);
		}
		for (App app : data.apps) {
			app.check();
		}
	}

	@Override
	Doc groups(Long dtid, Urls urls) {
		EnumAndroidCountryApps family = EnumAndroidCountryApps.findByGroup(dtid);
		if (family == null) {
			return null;
		}
		long rowType = family.getDitGroup().getIdFull2();
		Doc doc = groupDocument(catalog.groups(), rowType);
		newGroups.forEach(group -> addGroupRow(doc, rowType, NEW_PREFIX + group));
		String first = catalog.groups().get(0);
		doc.set(10, filterPage(family, FilterValue.parse(FilterValue.firstPage(first)), urls).toJson());
		doc.set(11, filterPage(family, FilterValue.parse(FilterValue.firstPage(NEW_PREFIX + first)), urls).toJson());
		return doc;
	}

	@Override
	Doc filter(Long dtid, FilterValue value, Urls urls) {
		EnumAndroidCountryApps family = EnumAndroidCountryApps.findByFilter(dtid);
		return family == null ? null : filterPage(family, value, urls);
	}

	private Doc filterPage(EnumAndroidCountryApps family, FilterValue value, Urls urls) {
		String group = catalog.groupOrFirst(value.group);
		boolean newOnly = group.startsWith(NEW_PREFIX);
		List<App> found = catalog.select(newOnly ? group.substring(NEW_PREFIX.length()) : group, value.search);
		if (newOnly) {
			found.sort(Comparator.comparing(App::updatedDate).reversed());
		}
		// in order of first appearance: the app sorts the categories itself
		Map<String, Long> perCategory = found.stream()
				.collect(Collectors.groupingBy(a -> a.category, LinkedHashMap::new, Collectors.counting()));
		List<App> shown = value.category.isEmpty() ? found
				: found.stream().filter(a -> a.category.equals(value.category)).collect(Collectors.toList());
		Page<App> page = Page.of(shown, PAGE_SIZE, value.page);

		Doc doc = filterHeader(group, page.slashLabel(), value.search, value.category);
		long rowType = family.getDitFilter().getIdFull2();
		for (App app : page.items) {
			doc.row(rowType).set(1, app.id).set(2, urls.absolute(app.icon)).set(3, app.title)
					.set(5, urls.absolute(app.starsImage())).set(7, app.price).set(8, app.packageName);
		}
		long categoryType = new EnumDocumentItemTypeCustom(EnumAppFilterItems.CATEGORIES, family.getDtFilter()).getIdFull2();
		perCategory.forEach((category, count) -> doc.row(categoryType).set(1, category).set(2, String.valueOf(count)));
		return doc;
	}

	@Override
	Doc item(Long dtid, String id, Urls urls) {
		EnumAndroidCountryApps family = EnumAndroidCountryApps.findByItem(dtid);
		App app = catalog.find(id);
		if (family == null || app == null) {
			return null;
		}
		Doc doc = new Doc().set(1, app.title).set(3, urls.absolute(app.promoIcon())).set(4, app.developer)
				.set(5, app.packageName).set(6, app.category).set(7, oneDecimal(app.rating())).set(8, app.downloads)
				.set(10, urls.html(app.description)).set(11, app.whatsNew == null ? "" : urls.html(app.whatsNew))
				.set(12, app.price).set(13, app.size).set(14, count(app.numberOfRatings())).set(15, app.version);

		EnumDocumentType dtApp = family.getDtApp();
		long screenType = family.getDitScreen().getIdFull2();
		app.screenshots.forEach(url -> doc.row(screenType).set(1, urls.absolute(url)));
		long reviewType = custom(EnumAppItems.REVIEWS, dtApp);
		for (Review review : app.reviews) {
			doc.row(reviewType).set(1, review.user).set(2, review.date).set(4, review.title).set(5, review.text)
					.set(9, urls.absolute(review.avatar));
		}
		long ratingType = custom(EnumAppItems.RATINGSUM, dtApp);
		for (int stars = 1; stars <= 5; stars++) {
			doc.row(ratingType).set(1, String.valueOf(stars)).set(2, count(app.ratingCounts[stars - 1]));
		}
		doc.row(custom(EnumAppItems.REQUIRESANDROID, dtApp)).set(1, "Requires Android").set(2, app.requiresAndroid);
		doc.row(custom(EnumAppItems.UPDATEDATE, dtApp)).set(1, app.updatedDate().format(SHOWN_DATE));
		doc.row(custom(EnumAppItems.DEVELOPEREMAIL, dtApp)).set(1, app.email);
		doc.row(custom(EnumAppItems.CONTENTRATING, dtApp)).set(1, "Content rating").set(2, app.contentRating);
		return doc;
	}

	private static long custom(EnumAppItems item, EnumDocumentType documentType) {
		return new EnumDocumentItemTypeCustom(item, documentType).getIdFull2();
	}

	/** A count with thousands separators, e.g. {@code 1,204}. */
	private static String count(long value) {
		return NumberFormat.getIntegerInstance(Locale.US).format(value);
	}

	/** apps.json */
	static final class Data {
		List<String> groups;
		List<String> newGroups;
		List<App> apps;
	}

	/** One app of apps.json. Rating and number of ratings are computed from the counts per star. */
	static final class App {
		String id;
		String title;
		String developer;
		String packageName;
		String group;
		String category;
		String price;
		String downloads;
		String size;
		String version;
		/** ISO date, e.g. 2024-05-20. */
		String updated;
		String email;
		String contentRating;
		String requiresAndroid;
		String icon;
		String description;
		String whatsNew;
		List<String> screenshots = List.of();
		/** Number of ratings with 1..5 stars. */
		long[] ratingCounts;
		List<Review> reviews = List.of();

		void check() {
			if (title == null || category == null || icon == null || !icon.endsWith("icon.png") || ratingCounts == null
					|| ratingCounts.length != 5 || numberOfRatings() == 0) {
				throw new IllegalStateException("apps: incomplete app " + id);
			}
			updatedDate();
		}

		LocalDate updatedDate() {
			return LocalDate.parse(updated);
		}

		long numberOfRatings() {
			long total = 0;
			for (long n : ratingCounts) {
				total += n;
			}
			return total;
		}

		/** Mean of the stars, 0 without ratings. */
		double rating() {
			long total = numberOfRatings();
			long sum = 0;
			for (int i = 0; i < 5; i++) {
				sum += (i + 1) * ratingCounts[i];
			}
			return total == 0 ? 0 : (double) sum / total;
		}

		/** The big icon: the app swaps promobadge.png for bigicon.png. */
		String promoIcon() {
			return icon.substring(0, icon.length() - "icon.png".length()) + "promobadge.png";
		}

		/** Stars rounded to a whole number, 1 to 5. */
		String starsImage() {
			long stars = Math.max(1, Math.min(5, Math.round(rating())));
			return "img/stars/star" + stars + ".png";
		}
	}

	/** One review of an app. */
	static final class Review {
		String user;
		String date;
		String title;
		String text;
		String avatar;
	}
}
