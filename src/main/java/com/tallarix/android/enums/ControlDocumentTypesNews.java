/*
 * Builds the fixed list of document types that make up the news set. A single static method
 * creates a fresh ArrayList on every call and appends the EnumDocumentType constants one by one,
 * so the order of the add calls is the order callers see. Nothing is cached or shared between
 * calls, so a caller may change its copy without affecting any other. Supporting another type
 * means adding one more add call at the position it should take.
 */
package com.tallarix.android.enums;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state and has no instances in use. The one static method is the whole interface.
 */
public class ControlDocumentTypesNews {
	
	/**
	 * Returns a new mutable list of 124 entries, one per add call below. The result is never empty
	 * or null, and it has no duplicates as long as no constant is added twice.
	 */
	public static List<EnumDocumentType> createListEnumDocumentType() {
		// A new list is made on each call. Callers that add, remove or sort entries change only
		// their own copy.
		List<EnumDocumentType> listDocType = new ArrayList<EnumDocumentType>(); 
				
		// The first two entries come before every AN_ constant. Code that reads by index sees
		// ANDROID_VEST_RSS at index 0 and SITE_CRO_NEWS at index 1.
		listDocType.add(EnumDocumentType.ANDROID_VEST_RSS);
		listDocType.add(EnumDocumentType.SITE_CRO_NEWS);
		
		// The run of AN_ constants starts here at index 2. Inserting a line anywhere shifts the
		// index of every later entry by one.
		listDocType.add(EnumDocumentType.AN_CHINA);
		listDocType.add(EnumDocumentType.AN_INDIA);
		listDocType.add(EnumDocumentType.AN_AUSTRALIA);
		listDocType.add(EnumDocumentType.AN_ROMANIA);
		listDocType.add(EnumDocumentType.AN_SLOVAKIA);
		listDocType.add(EnumDocumentType.AN_GREECE);
		listDocType.add(EnumDocumentType.AN_TURKEY);
		listDocType.add(EnumDocumentType.AN_BRAZIL);
		listDocType.add(EnumDocumentType.AN_DENMARK);
		listDocType.add(EnumDocumentType.AN_ITALY);
		listDocType.add(EnumDocumentType.AN_FRANCE);
		listDocType.add(EnumDocumentType.AN_SPAIN);
		listDocType.add(EnumDocumentType.AN_PORTUGAL);
		listDocType.add(EnumDocumentType.AN_AUSTRIA);
		listDocType.add(EnumDocumentType.AN_BELARUS);
		listDocType.add(EnumDocumentType.AN_BELGIUM);
		listDocType.add(EnumDocumentType.AN_BULGARIA);
		listDocType.add(EnumDocumentType.AN_CZECH);
		listDocType.add(EnumDocumentType.AN_FINLAND);
		listDocType.add(EnumDocumentType.AN_HUNGARY);
		listDocType.add(EnumDocumentType.AN_POLAND);
		listDocType.add(EnumDocumentType.AN_RUSSIA);
		listDocType.add(EnumDocumentType.AN_SWITZERLAND);
		listDocType.add(EnumDocumentType.AN_UKRAINE);
		listDocType.add(EnumDocumentType.AN_NORWAY);
		listDocType.add(EnumDocumentType.AN_SINGAPORE);
		listDocType.add(EnumDocumentType.AN_CANADA);
		listDocType.add(EnumDocumentType.AN_GERMANY);
		listDocType.add(EnumDocumentType.AN_HONGKONG);
		listDocType.add(EnumDocumentType.AN_ISRAEL);
		listDocType.add(EnumDocumentType.AN_NETHERLANDS);
		listDocType.add(EnumDocumentType.AN_SOUTHKOREA);
		listDocType.add(EnumDocumentType.AN_SWEDEN);
		listDocType.add(EnumDocumentType.AN_TAIWAN);
		listDocType.add(EnumDocumentType.AN_SLOVENIA);
		listDocType.add(EnumDocumentType.AN_MONTENEGRO);
		listDocType.add(EnumDocumentType.AN_MACEDONIA);
		listDocType.add(EnumDocumentType.AN_BOSNA);
		listDocType.add(EnumDocumentType.AN_IRELAND);
		listDocType.add(EnumDocumentType.AN_KAZAKHSTAN);
		listDocType.add(EnumDocumentType.AN_GEORGIA);
		listDocType.add(EnumDocumentType.AN_MOLDOVA);
		listDocType.add(EnumDocumentType.AN_LITHUANIA);
		listDocType.add(EnumDocumentType.AN_ALBANIA);
		listDocType.add(EnumDocumentType.AN_ARMENIA);
		listDocType.add(EnumDocumentType.AN_LATVIA);
		listDocType.add(EnumDocumentType.AN_ESTONIA);
		listDocType.add(EnumDocumentType.AN_CYPRUS);
		listDocType.add(EnumDocumentType.AN_MALTA);
		listDocType.add(EnumDocumentType.AN_ICELAND);

		// This block, AN_INDONESIA through AN_FIJI, adds 33 entries and follows straight on from
		// AN_ICELAND. Blank lines only group the source. They have no effect on the list.
		listDocType.add(EnumDocumentType.AN_INDONESIA);
		listDocType.add(EnumDocumentType.AN_PAKISTAN);
		listDocType.add(EnumDocumentType.AN_BANGLADESH);
		listDocType.add(EnumDocumentType.AN_JAPAN);
		listDocType.add(EnumDocumentType.AN_PHILIPPINES);
		listDocType.add(EnumDocumentType.AN_VIETNAM);
		listDocType.add(EnumDocumentType.AN_IRAN);
		listDocType.add(EnumDocumentType.AN_THAILAND);
		listDocType.add(EnumDocumentType.AN_MYANMAR);
		listDocType.add(EnumDocumentType.AN_IRAQ);
		listDocType.add(EnumDocumentType.AN_AFGHANISTAN);
		listDocType.add(EnumDocumentType.AN_NEPAL);
		listDocType.add(EnumDocumentType.AN_MALAYSIA);
		listDocType.add(EnumDocumentType.AN_SAUDIARABIA);
		listDocType.add(EnumDocumentType.AN_UZBEKISTAN);
		listDocType.add(EnumDocumentType.AN_YEMEN);
		listDocType.add(EnumDocumentType.AN_SRILANKA);
		listDocType.add(EnumDocumentType.AN_SYRIA);
		listDocType.add(EnumDocumentType.AN_CAMBODIA);
		listDocType.add(EnumDocumentType.AN_AZERBAIJAN);
		listDocType.add(EnumDocumentType.AN_UNITEDARABEMIRATES);
		listDocType.add(EnumDocumentType.AN_TAJIKISTAN);
		listDocType.add(EnumDocumentType.AN_JORDAN);
		listDocType.add(EnumDocumentType.AN_LAOS);
		listDocType.add(EnumDocumentType.AN_KYRGYZSTAN);
		listDocType.add(EnumDocumentType.AN_TURKMENISTAN);
		listDocType.add(EnumDocumentType.AN_LEBANON);
		listDocType.add(EnumDocumentType.AN_OMAN);
		listDocType.add(EnumDocumentType.AN_KUWAIT);
		listDocType.add(EnumDocumentType.AN_MONGOLIA);
		listDocType.add(EnumDocumentType.AN_PAPUANEWGUINEA);
		listDocType.add(EnumDocumentType.AN_NEWZEALAND);
		listDocType.add(EnumDocumentType.AN_FIJI);

		// This block adds 13 entries, AN_UNITEDSTATES through AN_JAMAICA.
		listDocType.add(EnumDocumentType.AN_UNITEDSTATES);	
		listDocType.add(EnumDocumentType.AN_MEXICO);	
		listDocType.add(EnumDocumentType.AN_GUATEMALA);
		listDocType.add(EnumDocumentType.AN_CUBA);
		listDocType.add(EnumDocumentType.AN_HAITI);
		listDocType.add(EnumDocumentType.AN_DOMINICANREPUBLIC);
		listDocType.add(EnumDocumentType.AN_HONDURAS);
		listDocType.add(EnumDocumentType.AN_ELSALVADOR);	
		listDocType.add(EnumDocumentType.AN_NICARAGUA);	
		listDocType.add(EnumDocumentType.AN_COSTARICA);	
		listDocType.add(EnumDocumentType.AN_PUERTORICO);		
		listDocType.add(EnumDocumentType.AN_PANAMA);	
		listDocType.add(EnumDocumentType.AN_JAMAICA);	

		// This block adds nine entries, AN_COLOMBIA through AN_URUGUAY.
		listDocType.add(EnumDocumentType.AN_COLOMBIA);	
		listDocType.add(EnumDocumentType.AN_ARGENTINA);	
		listDocType.add(EnumDocumentType.AN_VENEZUELA);	
		listDocType.add(EnumDocumentType.AN_PERU);	
		listDocType.add(EnumDocumentType.AN_CHILE);	
		listDocType.add(EnumDocumentType.AN_ECUADOR);	
		listDocType.add(EnumDocumentType.AN_BOLIVIA);		
		listDocType.add(EnumDocumentType.AN_PARAGUAY);		
		listDocType.add(EnumDocumentType.AN_URUGUAY);		
			
		// AN_UNITEDKINGDOM stands alone after the other AN_ country constants. Its position is
		// fixed only by where this line sits.
		listDocType.add(EnumDocumentType.AN_UNITEDKINGDOM);
	
		
		// The AN_THEME constants follow the country entries, so every theme type has a higher
		// index than every country type.
		listDocType.add(EnumDocumentType.AN_THEMEFOOTBALLFIFAWORLDCUPBRASIL2014);

		listDocType.add(EnumDocumentType.AN_THEMEFOOTBALLTEAMS);
		listDocType.add(EnumDocumentType.AN_THEMEFOOTBALLPLAYERS);

		// Each sport is added as three entries in a row: an event constant, then TEAMS, then
		// PLAYERS. The football event comes first at the line above, followed by basketball here
		// and cricket below.
		listDocType.add(EnumDocumentType.AN_THEME2014FIBABASKETBALLWORLDCUPSPAIN);
		listDocType.add(EnumDocumentType.AN_THEMEBASKETBALLTEAMS);
		listDocType.add(EnumDocumentType.AN_THEMEBASKETBALLPLAYERS);
		
		listDocType.add(EnumDocumentType.AN_THEMEICCCRICKETWORLDCUP2015AUSTRALIANEWZEALAND);
		listDocType.add(EnumDocumentType.AN_THEMECRICKETTEAMS);
		listDocType.add(EnumDocumentType.AN_THEMECRICKETPLAYERS);

		// The remaining football theme constants are added one per line, so their relative order
		// can be changed without touching anything else.
		listDocType.add(EnumDocumentType.AN_THEMEFOOTBALLCOUNTRYSELECTIONS);
		
		listDocType.add(EnumDocumentType.AN_THEMEFOOTBALLGAMES);
		
		listDocType.add(EnumDocumentType.AN_THEMEFOOTBALLQUIZTRIVIALOGOSVIDEOSWALLPAPERSRINGTONES);
		
		listDocType.add(EnumDocumentType.AN_THEMEFOOTBALLLEAGUES);
		
		listDocType.add(EnumDocumentType.AN_THEMEFOOTBALLCOACHESANDMANAGERS);
		
		listDocType.add(EnumDocumentType.AN_THEMEFOOTBALLMATCHESHISTORY);
		
		listDocType.add(EnumDocumentType.AN_THEMEFOOTBALLSTADIUMS);

		// The caller owns the returned list. It is a plain ArrayList, not a read-only view.
		return listDocType;
	}


	

}
