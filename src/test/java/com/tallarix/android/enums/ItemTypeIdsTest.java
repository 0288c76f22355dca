/*
 * Checks the enums' id schemes: full item type ids, document type ids and the family lookups. A
 * full item id is the document type id times 1,000,000 plus the item id. Declared and custom item
 * types are collected in one list, so that a HashSet of equal size shows no two of them collide.
 * Families are found by group, filter or item id, and each lookup answers only for ids in its own
 * role.
 */
package com.tallarix.android.enums;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class ItemTypeIdsTest {

	@Test
	public void fullIdsAreUniqueAndFollowTheFormula() {
		List<Long> ids = new ArrayList<Long>();
		List<EnumDocumentItemType> declared = new ArrayList<EnumDocumentItemType>();
		declared.addAll(java.util.Arrays.asList(EnumDocumentItemTypeApps.values()));
		declared.addAll(java.util.Arrays.asList(EnumDocumentItemTypeApps2.values()));
		declared.addAll(java.util.Arrays.asList(EnumDocumentItemTypeNews.values()));
		for (EnumDocumentItemType itemType : declared) {
			// Worked example: type id 5 and item id 7 give 5,000,007. The long constant keeps the
			// product a long, and the scheme stays collision-free only while item ids stay below
			// 1,000,000.
			long full = itemType.getEnumDocumentType().getId() * 1000000L + itemType.getId();
			assertEquals(full, (long) itemType.getIdFull2());
			assertEquals(String.valueOf(full), itemType.getIdFull());
			ids.add(full);
		}
		// Every app family contributes a custom type for each app item plus its CATEGORIES filter
		// item, on top of the declared types.
		for (EnumAndroidCountryApps app : EnumAndroidCountryApps.values()) {
			for (EnumAppItems appItem : EnumAppItems.values()) {
				ids.add(new EnumDocumentItemTypeCustom(appItem, app.getDtApp()).getIdFull2());
			}
			ids.add(new EnumDocumentItemTypeCustom(EnumAppFilterItems.CATEGORIES, app.getDtFilter()).getIdFull2());
		}
		for (EnumPhoneItems phoneItem : EnumPhoneItems.values()) {
			// Phone items are built on the single phone family's app type.
			ids.add(new EnumDocumentItemTypeCustom(phoneItem, EnumAndroidCountryPhones.SITE_GROUP_PHONES.getDtApp()).getIdFull2());
		}
		// Equal sizes mean that no full id appears twice among everything collected.
		assertEquals(ids.size(), new HashSet<Long>(ids).size());
		// Custom types follow the same formula; here RATINGSUM contributes item id 7 on the
		// AA_THEMEISLAMIC type.
		assertEquals(EnumDocumentType.AA_THEMEISLAMIC.getId() * 1000000L + 7,
				(long) new EnumDocumentItemTypeCustom(EnumAppItems.RATINGSUM, EnumDocumentType.AA_THEMEISLAMIC).getIdFull2());
	}

	@Test
	public void documentTypeIdsAreUniqueDecimalAndFiltersFollowTheirGroups() {
		Set<Long> ids = new HashSet<Long>();
		for (EnumDocumentType type : EnumDocumentType.values()) {
			// Set.add returns false on a repeat, so the test fails at the first duplicate type id.
			assertTrue(ids.add(type.getId()));
			// The string id must be plain decimal with no padding, the only form the string lookup
			// resolves.
			assertEquals(Long.toString(type.getId()), type.getIdAsString());
		}
		for (EnumAndroidCountryNews news : EnumAndroidCountryNews.values()) {
			// A news family's filter type id is its group id plus one, and its app type differs
			// from both.
			assertEquals(news.getDtGroup().getId() + 1, (long) news.getDtFilter().getId());
			assertTrue(news.getDtApp() != news.getDtGroup() && news.getDtApp() != news.getDtFilter());
		}
		EnumAndroidCountryPhones phones = EnumAndroidCountryPhones.SITE_GROUP_PHONES;
		assertEquals(phones.getDtGroup().getId() + 1, (long) phones.getDtFilter().getId());
		EnumAndroidCountryTexts texts = EnumAndroidCountryTexts.SITE_GROUP_TEXT;
		// The text family uses its dedicated _FOR_FILTER type as its filter.
		assertEquals(EnumDocumentType.SITE_GROUP_TEXT_FOR_FILTER, texts.getDtFilter());
		assertEquals(texts.getDtGroup().getId() + 1, (long) texts.getDtFilter().getId());
	}

	@Test
	public void familiesAreFoundByTheirOwnTypesOnly() {
		// Fixed counts, so adding or removing a family changes these numbers and fails the test.
		assertEquals(281, EnumAndroidCountryApps.values().length);
		assertEquals(124, EnumAndroidCountryNews.values().length);
		EnumAndroidCountryApps islamic = EnumAndroidCountryApps.findByGroup(EnumDocumentType.AA_THEMEISLAMIC_GA.getId());
		assertEquals(islamic, EnumAndroidCountryApps.findByFilter(EnumDocumentType.AA_THEMEISLAMIC__GA_FF.getId()));
		assertEquals(islamic, EnumAndroidCountryApps.findByItem(EnumDocumentType.AA_THEMEISLAMIC.getId()));
		assertTrue(islamic.getCountryNameSafeForLink().contains("theme"));
		// A group id is not found as an item, nor a filter id as a group: each lookup checks only
		// its own role.
		assertNull(EnumAndroidCountryApps.findByItem(EnumDocumentType.AA_THEMEISLAMIC_GA.getId()));
		assertNull(EnumAndroidCountryNews.findByGroup(EnumDocumentType.SITE_GN_FF.getId()));
		// The item lookup maps ANDROID_VEST_RSS to SITE_GN, so an item type need not share its
		// family's name.
		assertEquals(EnumAndroidCountryNews.SITE_GN, EnumAndroidCountryNews.findByItem(EnumDocumentType.ANDROID_VEST_RSS.getId()));
		assertNull(EnumAndroidCountryPhones.findByFilter(EnumDocumentType.SITE_GROUP_PHONES.getId()));
		assertEquals(EnumAndroidCountryTexts.SITE_GROUP_TEXT, EnumAndroidCountryTexts.findByFilter(EnumDocumentType.SITE_GROUP_TEXT_FOR_FILTER.getId()));
		// A null id gives null instead of throwing.
		assertNull(EnumAndroidCountryTexts.findByFilter(null));
	}
}
