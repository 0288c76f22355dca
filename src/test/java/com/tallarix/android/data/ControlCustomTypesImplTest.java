/*
 * Checks that ControlCustomTypesImpl turns numeric document type ids into types and descriptions
 * for the app, news and phone families. Within a family, the group, filter and item types point at
 * one another through their item descriptions. assertLink finds the item with a given full id and
 * checks that item's first field: its COL1 id, its service and its target type. find scans a
 * description's items and returns null when none matches, so an absent item makes assertLink fail
 * with a NullPointerException. Unknown ids, and ids written in a form other than plain decimal,
 * resolve to null.
 */
package com.tallarix.android.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tallarix.android.enums.EnumAndroidCountryApps;
import com.tallarix.android.enums.EnumAndroidCountryNews;
import com.tallarix.android.enums.EnumAndroidCountryPhones;
import com.tallarix.android.enums.EnumDocumentItemType;
import com.tallarix.android.enums.EnumDocumentItemTypeCustom;
import com.tallarix.android.enums.EnumDocumentType;
import com.tallarix.android.enums.EnumPhoneItems;

import org.junit.Test;

public class ControlCustomTypesImplTest {

	/**
	 * JUnit creates a new test object for each test method, so every test gets a fresh resolver.
	 */
	private final ControlCustomTypesImpl types = new ControlCustomTypesImpl();

	@Test
	public void countryAppFamilyResolvesGroupFilterAndItem() {
		EnumAndroidCountryApps islamic = EnumAndroidCountryApps.AA_THEMEISLAMIC;
		DocumentType group = types.getDocumentTypeFromCode(null, EnumDocumentType.AA_THEMEISLAMIC_GA.getId());
		assertEquals(EnumDocumentType.AA_THEMEISLAMIC_GA.getId(), group.getId());
		assertEquals("Applications", group.getLabel());
		assertEquals(islamic.getActionGroup(), group.getService());
		// Groups of the app family have favourites turned off; the news group below has them on.
		assertTrue(group.isNofavorites());

		DocumentTypeDesc groupDesc = types.getDocumentTypeDescFromCode(EnumDocumentType.AA_THEMEISLAMIC_GA.getIdAsString());
		// The group item of the group description links through the family's filter action to the
		// filter type.
		assertLink(groupDesc, islamic.getDitGroup(), islamic.getActionFilter(), EnumDocumentType.AA_THEMEISLAMIC__GA_FF);

		DocumentTypeDesc filterDesc = types.getDocumentTypeDescFromCode(EnumDocumentType.AA_THEMEISLAMIC__GA_FF.getIdAsString());
		assertEquals(EnumDocumentType.AA_THEMEISLAMIC__GA_FF.getId(), filterDesc.getId());
		// The filter's row item, found by the full id of the family's filter item type, opens the
		// item type through the app action.
		ItemDesc rows = find(filterDesc, islamic.getDitFilter().getIdFull2());
		assertEquals(islamic.getActionApp(), rows.getService());
		assertEquals(EnumDocumentType.AA_THEMEISLAMIC.getId(), rows.getDtid());
		assertLink(filterDesc, islamic.getDitPagingBottom(), islamic.getActionFilter(), EnumDocumentType.AA_THEMEISLAMIC__GA_FF);

		DocumentTypeDesc itemDesc = types.getDocumentTypeDescFromCode(EnumDocumentType.AA_THEMEISLAMIC.getIdAsString());
		assertEquals(EnumDocumentType.AA_THEMEISLAMIC.getId(), itemDesc.getId());
		// search from an app screen asks for a filter page
		assertLink(itemDesc, islamic.getDitPagingBottom(), islamic.getActionFilter(), EnumDocumentType.AA_THEMEISLAMIC__GA_FF);
		// The item type carries the singular label, and the group type the plural one.
		assertEquals("Application", types.getDocumentTypeFromCode(null, EnumDocumentType.AA_THEMEISLAMIC.getId()).getLabel());
	}

	@Test
	public void fixedFamilyWinsWithItsOwnLabels() {
		// The SITE_CRO family keeps its own labels, and its paging link is checked against a
		// literal service name rather than a family action.
		DocumentType group = types.getDocumentTypeFromCode(null, EnumDocumentType.SITE_CRO_GA.getId());
		assertEquals("Aplikacije", group.getLabel());
		assertEquals("Aplikacija", types.getDocumentTypeFromCode(null, EnumDocumentType.SITE_CRO_APP.getId()).getLabel());
		DocumentTypeDesc filterDesc = types.getDocumentTypeDescFromCode(EnumDocumentType.SITE_CRO__GA_FF.getIdAsString());
		assertLink(filterDesc, EnumAndroidCountryApps.SITE_CRO_APP.getDitPagingBottom(), "NetActionAppFilter", EnumDocumentType.SITE_CRO__GA_FF);
	}

	@Test
	public void newsAndPhonesResolveWithFavorites() {
		EnumAndroidCountryNews news = EnumAndroidCountryNews.SITE_GN;
		DocumentType newsGroup = types.getDocumentTypeFromCode(null, EnumDocumentType.SITE_GN.getId());
		assertEquals("News", newsGroup.getLabel());
		assertFalse(newsGroup.isNofavorites());
		DocumentTypeDesc newsFilter = types.getDocumentTypeDescFromCode(news.getDtFilter().getIdAsString());
		// A row of the news filter opens the family's app type.
		assertEquals(news.getDtApp().getId(), find(newsFilter, news.getDitFilter().getIdFull2()).getDtid());
		DocumentTypeDesc newsItem = types.getDocumentTypeDescFromCode(news.getDtApp().getIdAsString());
		// The news item description has exactly seven field descriptions.
		assertEquals(7, newsItem.getListFieldDesc().size());

		EnumAndroidCountryPhones phones = EnumAndroidCountryPhones.SITE_GROUP_PHONES;
		assertEquals("Phone", types.getDocumentTypeFromCode(null, EnumDocumentType.SITE_GROUP_PHONES.getId()).getLabel());
		DocumentTypeDesc phone = types.getDocumentTypeDescFromCode(phones.getDtApp().getIdAsString());
		// The phone item description also includes PHONE_SPEC_NEW, a custom item built on the
		// phone app type, so custom items resolve alongside declared ones.
		assertNotNull(find(phone, new EnumDocumentItemTypeCustom(EnumPhoneItems.PHONE_SPEC_NEW, phones.getDtApp()).getIdFull2()));
		// Paging from a phone item leads to the separate phone filter type.
		assertLink(phone, phones.getDitPagingBottom(), phones.getActionFilter(), EnumDocumentType.SITE_GROUP_PHONES_FOR_FILTER);
	}

	@Test
	public void unknownIdGivesNull() {
		assertNull(types.getDocumentTypeFromCode(null, 987654321L));
		assertNull(types.getDocumentTypeDescFromCode("987654321"));
		// A leading zero gives null, so the string lookup accepts only the plain decimal form: "0"
		// + id fails while the id alone resolves.
		assertNull(types.getDocumentTypeDescFromCode("0" + EnumDocumentType.SITE_GN.getIdAsString()));
	}

	/**
	 * Linear scan that returns the first item whose full id matches.
	 */
	private static ItemDesc find(DocumentTypeDesc documentTypeDesc, long id) {
		for (ItemDesc itemDesc : documentTypeDesc.getListItemDesc()) {
			if (itemDesc.getId() == id) {
				return itemDesc;
			}
		}
		return null;
	}

	private static void assertLink(DocumentTypeDesc documentTypeDesc, EnumDocumentItemType itemType, String service, EnumDocumentType target) {
		// Only the item's first field is checked, as the link field.
		FieldDesc link = find(documentTypeDesc, itemType.getIdFull2()).getListFieldDesc().get(0);
		assertEquals("COL1", link.getId());
		assertEquals(service, link.getService());
		assertEquals(target.getId(), link.getDtid());
	}
}
