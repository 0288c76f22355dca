// Stand-in for the app's data service: the text documents (the one group, filter pages, one text)
// computed from texts.json.
package com.tallarix.stub.dataservice;

import java.util.List;

import com.tallarix.android.enums.EnumAndroidCountryTexts;

/** Texts: a single group (whatever group is asked for), 5 texts per page. */
final class TextsKind extends Kind {

	static final int PAGE_SIZE = 5;

	private static final EnumAndroidCountryTexts ANY = EnumAndroidCountryTexts.values()[0];

	private final String group;
	private final Catalog<Text> catalog;

	TextsKind() {
		super(ANY.getActionGroup(), ANY.getActionFilter(), ANY.getActionApp());
		Data data = load("texts", Data.class);
		group = data.group;
		catalog = new Catalog<>("texts", data.group == null ? null : List.of(data.group), data.texts, t -> t.id,
				t -> data.group, t -> t.title);
	}

	@Override
	Doc groups(Long dtid, Urls urls) {
		EnumAndroidCountryTexts family = EnumAndroidCountryTexts.findByGroup(dtid);
		return family == null ? null : groupDocument(catalog.groups(), family.getDitGroup().getIdFull2());
	}

	@Override
	Doc filter(Long dtid, FilterValue value, Urls urls) {
		EnumAndroidCountryTexts family = EnumAndroidCountryTexts.findByFilter(dtid);
		if (family == null) {
			return null;
		}
		Page<Text> page = Page.of(catalog.select(group, value.search), PAGE_SIZE, value.page);
		Doc doc = filterHeader(group, page.stranaLabel(), value.search, "");
		long rowType = family.getDitFilter().getIdFull2();
		for (Text text : page.items) {
			doc.row(rowType).set(1, text.id).set(2, text.title).set(3, urls.absolute(text.image));
		}
		return doc;
	}

	@Override
	Doc item(Long dtid, String id, Urls urls) {
		EnumAndroidCountryTexts family = EnumAndroidCountryTexts.findByItem(dtid);
		Text text = catalog.find(id);
		if (family == null || text == null) {
			return null;
		}
		return new Doc().set(1, text.title).set(2, text.body).set(3, urls.absolute(text.image));
	}

	/** texts.json */
	static final class Data {
		String group;
		List<Text> texts;
	}

	/** One text: plain body, relative image URL. */
	static final class Text {
		String id;
		String title;
		String image;
		String body;
	}
}
