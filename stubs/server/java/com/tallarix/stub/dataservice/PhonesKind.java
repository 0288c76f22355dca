// Stand-in for the app's data service: the phone documents (brands, filter pages, one phone with
// specification, votes and pictures) computed from phones.json.
package com.tallarix.stub.dataservice;

import java.util.List;

import com.tallarix.android.enums.EnumAndroidCountryPhones;
import com.tallarix.android.enums.EnumDocumentItemTypeCustom;
import com.tallarix.android.enums.EnumDocumentType;
import com.tallarix.android.enums.EnumPhoneItems;

/** Phones: the groups are brands, 5 phones per page. */
final class PhonesKind extends Kind {

	static final int PAGE_SIZE = 5;

	private static final EnumAndroidCountryPhones ANY = EnumAndroidCountryPhones.values()[0];

	private final Catalog<Phone> catalog;

	PhonesKind() {
		super(ANY.getActionGroup(), ANY.getActionFilter(), ANY.getActionApp());
		Data data = load("phones", Data.class);
		catalog = new Catalog<>("phones", data.groups, data.phones, p -> p.id, p -> p.brand, p -> p.name);
		for (Phone phone : data.phones) {
			for (Section section : phone.spec) {
				if (section.rows.stream().anyMatch(row -> row.size() != 2)) {
					throw new IllegalStateException("phones: a spec row of " + phone.id + " is not [label, value]");
				}
			}
		}
	}

	@Override
	Doc groups(Long dtid, Urls urls) {
		EnumAndroidCountryPhones family = EnumAndroidCountryPhones.findByGroup(dtid);
		return family == null ? null : groupDocument(catalog.groups(), family.getDitGroup().getIdFull2());
	}

	@Override
	Doc filter(Long dtid, FilterValue value, Urls urls) {
		EnumAndroidCountryPhones family = EnumAndroidCountryPhones.findByFilter(dtid);
		if (family == null) {
			return null;
		}
		String group = catalog.groupOrFirst(value.group);
		Page<Phone> page = Page.of(catalog.select(group, value.search), PAGE_SIZE, value.page);
		Doc doc = filterHeader(GROUP_PREFIX + group, page.stranaLabel(), value.search, "");
		long rowType = family.getDitFilter().getIdFull2();
		for (Phone phone : page.items) {
			doc.row(rowType).set(1, phone.id).set(2, urls.absolute(phone.image)).set(3, phone.name);
		}
		return doc;
	}

	@Override
	Doc item(Long dtid, String id, Urls urls) {
		EnumAndroidCountryPhones family = EnumAndroidCountryPhones.findByItem(dtid);
		Phone phone = catalog.find(id);
		if (family == null || phone == null) {
			return null;
		}
		Doc doc = new Doc().set(1, phone.name).set(2, urls.absolute(phone.image)).set(3, "Full specifications");
		EnumDocumentType dtApp = family.getDtApp();
		long specType = custom(EnumPhoneItems.PHONE_SPEC_NEW, dtApp);
		for (Section section : phone.spec) {
			for (List<String> row : section.rows) {
				doc.row(specType).set(1, section.section).set(2, row.get(0)).set(3, row.get(1));
			}
		}
		Votes votes = phone.votes;
		if (votes != null) {
			doc.row(custom(EnumPhoneItems.PHONE_VOTES, dtApp))
					.set(1, votes.interest == null ? "N/A" : oneDecimal(votes.interest) + "%")
					.set(3, decimal(votes.design)).set(4, decimal(votes.features)).set(5, decimal(votes.performance));
		}
		long pictureType = custom(EnumPhoneItems.PHONE_PICTURES, dtApp);
		phone.pictures.forEach(url -> doc.row(pictureType).set(1, urls.absolute(url)));
		return doc;
	}

	private static long custom(EnumPhoneItems item, EnumDocumentType documentType) {
		return new EnumDocumentItemTypeCustom(item, documentType).getIdFull2();
	}

	private static String decimal(Double value) {
		return value == null ? null : oneDecimal(value);
	}

	/** phones.json */
	static final class Data {
		List<String> groups;
		List<Phone> phones;
	}

	/** One phone; spec sections in display order. */
	static final class Phone {
		String id;
		String name;
		String brand;
		String image;
		Votes votes;
		List<Section> spec = List.of();
		List<String> pictures = List.of();
	}

	/** Daily interest in percent and marks 0 to 10; each may be missing. */
	static final class Votes {
		Double interest;
		Double design;
		Double features;
		Double performance;
	}

	/** A specification section: rows of [label, value]. */
	static final class Section {
		String section;
		List<List<String>> rows = List.of();
	}
}
