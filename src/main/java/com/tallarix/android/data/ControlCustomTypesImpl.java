/*
 * Turns numeric document-type ids into description objects, and template names into layout ids.
 * Both id lookups dispatch the same way. First, a fixed else-if chain covers seven per-country
 * filter-group classes, each owning a group id, a filter id and an item id. Then the values of
 * four country enums are scanned in a set order: apps, news, phones, texts. The first match wins.
 * getDocumentTypeFromCode builds the short DocumentType forms, and getDocumentTypeDescFromCode
 * builds the full DocumentTypeDesc forms. The two layout finders scan a template enum for a name
 * equal to the given template string.
 */
package com.tallarix.android.data;

import android.content.Context;

import com.tallarix.android.doctypes.LayotFieldsTemplate;
import com.tallarix.android.doctypes.LayotItemTemplate;
import com.tallarix.android.doctypes.app.langs.ControlFilterGroupAppAustralia;
import com.tallarix.android.doctypes.app.langs.ControlFilterGroupAppBosnian;
import com.tallarix.android.doctypes.app.langs.ControlFilterGroupAppCroatian;
import com.tallarix.android.doctypes.app.langs.ControlFilterGroupAppForCountry;
import com.tallarix.android.doctypes.app.langs.ControlFilterGroupAppIndia;
import com.tallarix.android.doctypes.app.langs.ControlFilterGroupAppMacedonia;
import com.tallarix.android.doctypes.app.langs.ControlFilterGroupAppSerbian;
import com.tallarix.android.doctypes.app.langs.ControlFilterGroupAppSlovenia;
import com.tallarix.android.doctypes.news.langs.ControlFilterGroupNewsForCountry;
import com.tallarix.android.doctypes.phones.langs.ControlFilterGroupPhoneForCountry;
import com.tallarix.android.doctypes.texts.langs.ControlFilterGroupTextForCountry;
import com.tallarix.android.enums.EnumAndroidCountryApps;
import com.tallarix.android.enums.EnumAndroidCountryNews;
import com.tallarix.android.enums.EnumAndroidCountryPhones;
import com.tallarix.android.enums.EnumAndroidCountryTexts;
import com.tallarix.android.enums.EnumDocumentType;
import com.garritia.library.consts.ConstMethods;

/**
 * Concrete lookup table for the abstract control; holds no fields, so each call builds fresh
 * filter-group objects and keeps no state between calls.
 */
public class ControlCustomTypesImpl extends AbstractControlCustomTypesImpl {

	/**
	 * Returns the short description for an id, or null when no known type matches; the context
	 * argument is not read by this body.
	 */
	@Override
	public DocumentType getDocumentTypeFromCode(Context context, long idToFound) {
		DocumentType result = null;
		// Matching is done on text, so an id is found only when getIdAsString yields exactly the
		// same decimal string that String.valueOf gives, e.g. 1234L becomes "1234".
		String idType = String.valueOf(idToFound);
		// Each country class answers three ids in the same pattern: the ..._GA id gives
		// describeGroupShort, the ...__GA_FF id gives describeFilterShort, and the plain or _APP
		// id gives describeItemShort.
		if (idType.equals(EnumDocumentType.AA_AUSTRALIA_GA.getIdAsString())) {
			ControlFilterGroupAppAustralia controlFilter = new ControlFilterGroupAppAustralia();
			result = controlFilter.describeGroupShort();
		} else if (idType.equals(EnumDocumentType.AA_AUSTRALIA__GA_FF.getIdAsString())) {
			ControlFilterGroupAppAustralia controlFilter = new ControlFilterGroupAppAustralia();
			result = controlFilter.describeFilterShort();
		} else if (idType.equals(EnumDocumentType.AA_AUSTRALIA.getIdAsString())) {
			ControlFilterGroupAppAustralia controlFilter = new ControlFilterGroupAppAustralia();
			result = controlFilter.describeItemShort();
		} else if (idType.equals(EnumDocumentType.AA_SLOVENIA_GA.getIdAsString())) {
			ControlFilterGroupAppSlovenia controlFilter = new ControlFilterGroupAppSlovenia();
			result = controlFilter.describeGroupShort();
		} else if (idType.equals(EnumDocumentType.AA_SLOVENIA__GA_FF.getIdAsString())) {
			ControlFilterGroupAppSlovenia controlFilter = new ControlFilterGroupAppSlovenia();
			result = controlFilter.describeFilterShort();
		} else if (idType.equals(EnumDocumentType.AA_SLOVENIA.getIdAsString())) {
			ControlFilterGroupAppSlovenia controlFilter = new ControlFilterGroupAppSlovenia();
			result = controlFilter.describeItemShort();
		}  else if (idType.equals(EnumDocumentType.AA_BOSNA_GA.getIdAsString())) {
			ControlFilterGroupAppBosnian controlFilter = new ControlFilterGroupAppBosnian();
			result = controlFilter.describeGroupShort();
		} else if (idType.equals(EnumDocumentType.AA_BOSNA__GA_FF.getIdAsString())) {
			ControlFilterGroupAppBosnian controlFilter = new ControlFilterGroupAppBosnian();
			result = controlFilter.describeFilterShort();
		} else if (idType.equals(EnumDocumentType.AA_BOSNA.getIdAsString())) {
			ControlFilterGroupAppBosnian controlFilter = new ControlFilterGroupAppBosnian();
			result = controlFilter.describeItemShort();
		} else if (idType.equals(EnumDocumentType.AA_INDIA_GA.getIdAsString())) {
			ControlFilterGroupAppIndia controlFilter = new ControlFilterGroupAppIndia();
			result = controlFilter.describeGroupShort();
		} else if (idType.equals(EnumDocumentType.AA_INDIA__GA_FF.getIdAsString())) {
			ControlFilterGroupAppIndia controlFilter = new ControlFilterGroupAppIndia();
			result = controlFilter.describeFilterShort();
		} else if (idType.equals(EnumDocumentType.AA_INDIA.getIdAsString())) {
			ControlFilterGroupAppIndia controlFilter = new ControlFilterGroupAppIndia();
			result = controlFilter.describeItemShort();
		} else if (idType.equals(EnumDocumentType.SITE_MAC_GA.getIdAsString())) {
			ControlFilterGroupAppMacedonia controlFilter = new ControlFilterGroupAppMacedonia();
			result = controlFilter.describeGroupShort();
		} else if (idType.equals(EnumDocumentType.SITE_MAC__GA_FF.getIdAsString())) {
			ControlFilterGroupAppMacedonia controlFilter = new ControlFilterGroupAppMacedonia();
			result = controlFilter.describeFilterShort();
		} else if (idType.equals(EnumDocumentType.SITE_MAC_APP.getIdAsString())) {
			ControlFilterGroupAppMacedonia controlFilter = new ControlFilterGroupAppMacedonia();
			result = controlFilter.describeItemShort();
		} else if (idType.equals(EnumDocumentType.SITE_CRO_GA.getIdAsString())) {
			ControlFilterGroupAppCroatian controlFilter = new ControlFilterGroupAppCroatian();
			result = controlFilter.describeGroupShort();
		} else if (idType.equals(EnumDocumentType.SITE_CRO__GA_FF.getIdAsString())) {
			ControlFilterGroupAppCroatian controlFilter = new ControlFilterGroupAppCroatian();
			result = controlFilter.describeFilterShort();
		} else if (idType.equals(EnumDocumentType.SITE_CRO_APP.getIdAsString())) {
			ControlFilterGroupAppCroatian controlFilter = new ControlFilterGroupAppCroatian();
			result = controlFilter.describeItemShort();
		} else if (idType.equals(EnumDocumentType.SITE_GA.getIdAsString())) {
			ControlFilterGroupAppSerbian controlFilter = new ControlFilterGroupAppSerbian();
			result = controlFilter.describeGroupShort();
		} else if (idType.equals(EnumDocumentType.SITE__GA_FF.getIdAsString())) {
			ControlFilterGroupAppSerbian controlFilter = new ControlFilterGroupAppSerbian();
			result = controlFilter.describeFilterShort();
		} else if (idType.equals(EnumDocumentType.ANDROID_PROGRAM.getIdAsString())) {
			ControlFilterGroupAppSerbian controlFilter = new ControlFilterGroupAppSerbian();
			result = controlFilter.describeItemShort();

		} else {
			/**
			 * nastavak za tipove koji zavise od zemlje: aplikacije, vesti i
			 * telefoni
			 */
			EnumAndroidCountryApps[] appValues = EnumAndroidCountryApps.values();
			// Reached only when none of the fixed ids above matched; each enum value carries its
			// own group, filter and item document types, and the first value whose id matches ends
			// the search.
			for (EnumAndroidCountryApps value : appValues) {
				// Within one value the group id is tested before the filter id and the filter id
				// before the item id, so if two of them were equal the earlier kind would be
				// returned.
				if (idType.equals(value.getDtGroup().getIdAsString())) {
					// Returns at once instead of assigning result, so the later enum scans never
					// run once a match is found.
					return new ControlFilterGroupAppForCountry(value).describeGroupShort();
				}
				if (idType.equals(value.getDtFilter().getIdAsString())) {
					return new ControlFilterGroupAppForCountry(value).describeFilterShort();
				}
				if (idType.equals(value.getDtApp().getIdAsString())) {
					return new ControlFilterGroupAppForCountry(value).describeItemShort();
				}
			}
			// News values are scanned only after every app value has been tried, so an id shared
			// by an app type and a news type resolves to the app type.
			EnumAndroidCountryNews[] newsValues = EnumAndroidCountryNews.values();
			for (EnumAndroidCountryNews value : newsValues) {
				if (idType.equals(value.getDtGroup().getIdAsString())) {
					return new ControlFilterGroupNewsForCountry(value).describeGroupShort();
				}
				if (idType.equals(value.getDtFilter().getIdAsString())) {
					return new ControlFilterGroupNewsForCountry(value).describeFilterShort();
				}
				if (idType.equals(value.getDtApp().getIdAsString())) {
					return new ControlFilterGroupNewsForCountry(value).describeItemShort();
				}
			}

			// Phone and then text types come last, so a phone id equal to an app or news id is never
			// reached.
			EnumAndroidCountryPhones[] phoneValues = EnumAndroidCountryPhones.values();
			for (EnumAndroidCountryPhones value : phoneValues) {
				if (idType.equals(value.getDtGroup().getIdAsString())) {
					return new ControlFilterGroupPhoneForCountry(value).describeGroupShort();
				}
				if (idType.equals(value.getDtFilter().getIdAsString())) {
					return new ControlFilterGroupPhoneForCountry(value).describeFilterShort();
				}
				if (idType.equals(value.getDtApp().getIdAsString())) {
					return new ControlFilterGroupPhoneForCountry(value).describeItemShort();
				}
			}

			// Text types are the final fallback; an id that appears in none of the four enums
			// falls through to the null result.
			EnumAndroidCountryTexts[] textValues = EnumAndroidCountryTexts.values();
			for (EnumAndroidCountryTexts textValue : textValues) {
				if (idType.equals(textValue.getDtGroup().getIdAsString())) {
					return new ControlFilterGroupTextForCountry(textValue).describeGroupShort();
				}
				if (idType.equals(textValue.getDtFilter().getIdAsString())) {
					return new ControlFilterGroupTextForCountry(textValue).describeFilterShort();
				}
				if (idType.equals(textValue.getDtApp().getIdAsString())) {
					return new ControlFilterGroupTextForCountry(textValue).describeItemShort();
				}
			}
		}
		// Only the fixed chain assigns result; every enum match has already returned, so here
		// result is either a fixed-chain description or null.
		return result;
	}

	/**
	 * Full-description counterpart of getDocumentTypeFromCode, taking the id already as a string;
	 * a null idType throws NullPointerException at the first equals call.
	 */
	@Override
	public DocumentTypeDesc getDocumentTypeDescFromCode(String idType) {
		DocumentTypeDesc result = null;
		// The branch order and the id-to-method pairing must stay in step with
		// getDocumentTypeFromCode, or the same id would resolve to different kinds in the short
		// and full lookups.
		if (idType.equals(EnumDocumentType.AA_AUSTRALIA_GA.getIdAsString())) {
			ControlFilterGroupAppAustralia controlFilter = new ControlFilterGroupAppAustralia();
			// Calls the long forms describeGroup, describeFilter and describeItem, which return
			// DocumentTypeDesc rather than DocumentType.
			result = controlFilter.describeGroup();
		} else if (idType.equals(EnumDocumentType.AA_AUSTRALIA__GA_FF.getIdAsString())) {
			ControlFilterGroupAppAustralia controlFilter = new ControlFilterGroupAppAustralia();
			result = controlFilter.describeFilter();
		} else if (idType.equals(EnumDocumentType.AA_AUSTRALIA.getIdAsString())) {
			ControlFilterGroupAppAustralia controlFilter = new ControlFilterGroupAppAustralia();
			result = controlFilter.describeItem();
		} else if (idType.equals(EnumDocumentType.AA_SLOVENIA_GA.getIdAsString())) {
			ControlFilterGroupAppSlovenia controlFilter = new ControlFilterGroupAppSlovenia();
			result = controlFilter.describeGroup();
		} else if (idType.equals(EnumDocumentType.AA_SLOVENIA__GA_FF.getIdAsString())) {
			ControlFilterGroupAppSlovenia controlFilter = new ControlFilterGroupAppSlovenia();
			result = controlFilter.describeFilter();
		} else if (idType.equals(EnumDocumentType.AA_SLOVENIA.getIdAsString())) {
			ControlFilterGroupAppSlovenia controlFilter = new ControlFilterGroupAppSlovenia();
			result = controlFilter.describeItem();
		}  else if (idType.equals(EnumDocumentType.AA_BOSNA_GA.getIdAsString())) {
			ControlFilterGroupAppBosnian controlFilter = new ControlFilterGroupAppBosnian();
			result = controlFilter.describeGroup();
		} else if (idType.equals(EnumDocumentType.AA_BOSNA__GA_FF.getIdAsString())) {
			ControlFilterGroupAppBosnian controlFilter = new ControlFilterGroupAppBosnian();
			result = controlFilter.describeFilter();
		} else if (idType.equals(EnumDocumentType.AA_BOSNA.getIdAsString())) {
			ControlFilterGroupAppBosnian controlFilter = new ControlFilterGroupAppBosnian();
			result = controlFilter.describeItem();
		} else if (idType.equals(EnumDocumentType.AA_INDIA_GA.getIdAsString())) {
			ControlFilterGroupAppIndia controlFilter = new ControlFilterGroupAppIndia();
			result = controlFilter.describeGroup();
		} else if (idType.equals(EnumDocumentType.AA_INDIA__GA_FF.getIdAsString())) {
			ControlFilterGroupAppIndia controlFilter = new ControlFilterGroupAppIndia();
			result = controlFilter.describeFilter();
		} else if (idType.equals(EnumDocumentType.AA_INDIA.getIdAsString())) {
			ControlFilterGroupAppIndia controlFilter = new ControlFilterGroupAppIndia();
			result = controlFilter.describeItem();
		} else if (idType.equals(EnumDocumentType.SITE_MAC_GA.getIdAsString())) {
			ControlFilterGroupAppMacedonia controlFilter = new ControlFilterGroupAppMacedonia();
			result = controlFilter.describeGroup();
		} else if (idType.equals(EnumDocumentType.SITE_MAC__GA_FF.getIdAsString())) {
			ControlFilterGroupAppMacedonia controlFilter = new ControlFilterGroupAppMacedonia();
			result = controlFilter.describeFilter();
		} else if (idType.equals(EnumDocumentType.SITE_MAC_APP.getIdAsString())) {
			ControlFilterGroupAppMacedonia controlFilter = new ControlFilterGroupAppMacedonia();
			result = controlFilter.describeItem();
		} else if (idType.equals(EnumDocumentType.SITE_CRO_GA.getIdAsString())) {
			ControlFilterGroupAppCroatian controlFilter = new ControlFilterGroupAppCroatian();
			result = controlFilter.describeGroup();
		} else if (idType.equals(EnumDocumentType.SITE_CRO__GA_FF.getIdAsString())) {
			ControlFilterGroupAppCroatian controlFilter = new ControlFilterGroupAppCroatian();
			result = controlFilter.describeFilter();
		} else if (idType.equals(EnumDocumentType.SITE_CRO_APP.getIdAsString())) {
			ControlFilterGroupAppCroatian controlFilter = new ControlFilterGroupAppCroatian();
			result = controlFilter.describeItem();
		} else if (idType.equals(EnumDocumentType.SITE_GA.getIdAsString())) {
			ControlFilterGroupAppSerbian controlFilter = new ControlFilterGroupAppSerbian();
			result = controlFilter.describeGroup();
		} else if (idType.equals(EnumDocumentType.SITE__GA_FF.getIdAsString())) {
			ControlFilterGroupAppSerbian controlFilter = new ControlFilterGroupAppSerbian();
			result = controlFilter.describeFilter();
		} else if (idType.equals(EnumDocumentType.ANDROID_PROGRAM.getIdAsString())) {
			ControlFilterGroupAppSerbian controlFilter = new ControlFilterGroupAppSerbian();
			result = controlFilter.describeItem();
		} else {
			/**
			 * nastavak za tipove koji zavise od zemlje: aplikacije, vesti i
			 * telefoni
			 */
			EnumAndroidCountryApps[] appValues = EnumAndroidCountryApps.values();
			// The same four-enum fallback as the short lookup, in the same order apps, news,
			// phones, texts, so both methods resolve a shared id to the same enum value.
			for (EnumAndroidCountryApps value : appValues) {
				if (idType.equals(value.getDtGroup().getIdAsString())) {
					return new ControlFilterGroupAppForCountry(value).describeGroup();
				}
				if (idType.equals(value.getDtFilter().getIdAsString())) {
					return new ControlFilterGroupAppForCountry(value).describeFilter();
				}
				if (idType.equals(value.getDtApp().getIdAsString())) {
					return new ControlFilterGroupAppForCountry(value).describeItem();
				}
			}
			EnumAndroidCountryNews[] newsValues = EnumAndroidCountryNews.values();
			for (EnumAndroidCountryNews value : newsValues) {
				if (idType.equals(value.getDtGroup().getIdAsString())) {
					return new ControlFilterGroupNewsForCountry(value).describeGroup();
				}
				if (idType.equals(value.getDtFilter().getIdAsString())) {
					return new ControlFilterGroupNewsForCountry(value).describeFilter();
				}
				if (idType.equals(value.getDtApp().getIdAsString())) {
					return new ControlFilterGroupNewsForCountry(value).describeItem();
				}
			}

			// Phones are again tested after apps and news, keeping the precedence noted in
			// getDocumentTypeFromCode.
			EnumAndroidCountryPhones[] phoneValues = EnumAndroidCountryPhones.values();
			for (EnumAndroidCountryPhones value : phoneValues) {
				if (idType.equals(value.getDtGroup().getIdAsString())) {
					return new ControlFilterGroupPhoneForCountry(value).describeGroup();
				}
				if (idType.equals(value.getDtFilter().getIdAsString())) {
					return new ControlFilterGroupPhoneForCountry(value).describeFilter();
				}
				if (idType.equals(value.getDtApp().getIdAsString())) {
					return new ControlFilterGroupPhoneForCountry(value).describeItem();
				}
			}

			// The loop variable is named textValue here, but the logic matches the other three
			// scans: group, then filter, then item.
			EnumAndroidCountryTexts[] textValues = EnumAndroidCountryTexts.values();
			for (EnumAndroidCountryTexts textValue : textValues) {
				if (idType.equals(textValue.getDtGroup().getIdAsString())) {
					return new ControlFilterGroupTextForCountry(textValue).describeGroup();
				}
				if (idType.equals(textValue.getDtFilter().getIdAsString())) {
					return new ControlFilterGroupTextForCountry(textValue).describeFilter();
				}
				if (idType.equals(textValue.getDtApp().getIdAsString())) {
					return new ControlFilterGroupTextForCountry(textValue).describeItem();
				}
			}
		}
		// Null when neither the fixed chain nor any enum scan matched the string.
		return result;
	}

	/**
	 * Returns the layout id of the item template named by itemDesc, or null when itemDesc is null,
	 * its template is empty or null, or no enum entry has that name.
	 */
	@Override
	public Integer findLayotItemTemplate(ItemDesc itemDesc) {
		Integer layout = null;
		if (itemDesc != null) {
			String template = itemDesc.getTemplate();
			// Skipping the scan for an empty or null template means equals below is never called
			// on null, and an empty name never matches.
			if (!ConstMethods.isEmptyOrNull(template)) {
				LayotItemTemplate[] values = LayotItemTemplate.values();
				// The comparison is case-sensitive and exact; break keeps the first enum entry
				// with a matching name, so a later duplicate name is never used.
				for (LayotItemTemplate value : values) {
					String name = value.getName();
					if (template.equals(name)) {
						// The layout is boxed into an Integer, so callers must check for null
						// before unboxing.
						layout = value.getLayout();
						break;
					}
				}
			}
		}
		return layout;
	}

	/**
	 * Same lookup as findLayotItemTemplate, but it reads the template from a DocumentTypeDesc and
	 * searches LayotFieldsTemplate; it returns null on a null descriptor, an empty template or no
	 * match.
	 */
	@Override
	public Integer findLayotFieldsTemplate(DocumentTypeDesc documentTypeDesc) {
		Integer layout = null;
		if (documentTypeDesc != null) {
			String template = documentTypeDesc.getTemplate();
			if (!ConstMethods.isEmptyOrNull(template)) {
				LayotFieldsTemplate[] values = LayotFieldsTemplate.values();
				for (LayotFieldsTemplate value : values) {
					String name = value.getName();
					// For example, a template "x" equal to the name of the second enum entry
					// returns that entry's layout and stops the loop, and a template "X" does not
					// match a name "x".
					if (template.equals(name)) {
						layout = value.getLayout();
						break;
					}
				}
			}
		}
		// A null result here means the descriptor named no known fields template.
		return layout;
	}

}
