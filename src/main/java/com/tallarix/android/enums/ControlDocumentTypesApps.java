/*
 * Builds an ordered list of EnumDocumentType constants and hands it to the caller. The single
 * static method fills a fresh ArrayList with one add call per constant, 280 in all, and returns
 * it, so the list's order is exactly the order of the add statements below. Nothing is kept
 * between calls: each call builds and returns its own list, and no order of calls has to be
 * respected. Any caller that iterates the result or reads it by position depends on this sequence,
 * so moving, inserting or deleting a line changes what every later index refers to.
 */
package com.tallarix.android.enums;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields and no instance state. The class only serves as a home for the static factory
 * below, and nothing here needs an instance to be created.
 */
public class ControlDocumentTypesApps {

  /**
   * Returns a new mutable ArrayList on every call, and the caller owns it. The caller may sort,
   * filter or extend it without affecting later calls, because the next call rebuilds the list
   * from scratch. The method takes no input, so it has no null, empty or bad-argument cases, and
   * its result is never null and never empty. Each element is an enum constant, so the list holds
   * references to the single instance of each constant, and callers can compare elements with ==
   * as well as equals.
   */
  public static List<EnumDocumentType> createListEnumDocumentType() {

    // The no-argument ArrayList starts small and grows as elements are added, copying its backing
    // array at each growth step, so filling it with 280 entries takes several such copies per
    // call. Because the list lives in a local variable until the return, no other code can see it
    // half filled.
    List<EnumDocumentType> documentTypeList = new ArrayList<>();

    // These first four entries fix the head of the list: AA_WORLDRS lands at index 0 and
    // SITE_MAC_APP at index 3. Code that takes the first element, or shows the list from the top,
    // sees these before any other constant.
    documentTypeList.add(EnumDocumentType.AA_WORLDRS);
    documentTypeList.add(EnumDocumentType.ANDROID_PROGRAM);
    documentTypeList.add(EnumDocumentType.SITE_CRO_APP);
    documentTypeList.add(EnumDocumentType.SITE_MAC_APP);

    // Indexes continue from the block above without gaps, so AA_SLOVENIA sits at index 4 and
    // AA_THEMEPRANK at index 7. The blank lines between blocks are only for reading and add
    // nothing to the list.
    documentTypeList.add(EnumDocumentType.AA_SLOVENIA);
    documentTypeList.add(EnumDocumentType.AA_BOSNA);  
    documentTypeList.add(EnumDocumentType.AA_MONTENEGRO); 
    documentTypeList.add(EnumDocumentType.AA_THEMEPRANK); 
    
    // add never checks whether a constant is already present. Listing one twice would give it two
    // positions, and indexOf would report only the earlier one, so keep each constant on a single
    // line if callers expect unique entries.
    documentTypeList.add(EnumDocumentType.AA_AUSTRALIA);
    documentTypeList.add(EnumDocumentType.AA_INDIA); 
    
    documentTypeList.add(EnumDocumentType.AA_WORLDALL);
    documentTypeList.add(EnumDocumentType.AA_WORLDCRO);
    
    // From here on the additions come in blocks of five lines, which makes position arithmetic
    // easy. This block covers indexes 12 to 16, and each later block starts five higher, so the
    // block headed by AA_DENMARK starts at 17 and the one headed by AA_AUSTRIA starts at 22.
    documentTypeList.add(EnumDocumentType.AA_EUROPEALL); 
    documentTypeList.add(EnumDocumentType.AA_ASIAALL); 
    documentTypeList.add(EnumDocumentType.AA_AMERICAALL); 
    documentTypeList.add(EnumDocumentType.AA_AFRICAALL); 
    documentTypeList.add(EnumDocumentType.AA_AUSOCEANIAALL); 
    
    documentTypeList.add(EnumDocumentType.AA_DENMARK); 
    documentTypeList.add(EnumDocumentType.AA_ITALY); 
    documentTypeList.add(EnumDocumentType.AA_FRANCE); 
    documentTypeList.add(EnumDocumentType.AA_SPAIN); 
    documentTypeList.add(EnumDocumentType.AA_PORTUGAL);
   
    documentTypeList.add(EnumDocumentType.AA_AUSTRIA); 
    documentTypeList.add(EnumDocumentType.AA_BELARUS); 
    documentTypeList.add(EnumDocumentType.AA_BELGIUM); 
    documentTypeList.add(EnumDocumentType.AA_BULGARIA); 
    documentTypeList.add(EnumDocumentType.AA_CZECH); 
  
    documentTypeList.add(EnumDocumentType.AA_FINLAND); 
    documentTypeList.add(EnumDocumentType.AA_GREECE); 
    documentTypeList.add(EnumDocumentType.AA_HUNGARY); 
    documentTypeList.add(EnumDocumentType.AA_POLAND); 
    documentTypeList.add(EnumDocumentType.AA_ROMANIA); 
  
    // Worked example of the block rule: this is the fifth block of five, so it starts at 12 + 4 ×
    // 5 = 32, which puts AA_RUSSIA at 32 and AA_NORWAY at 36.
    documentTypeList.add(EnumDocumentType.AA_RUSSIA);
    documentTypeList.add(EnumDocumentType.AA_SLOVAKIA); 
    documentTypeList.add(EnumDocumentType.AA_SWITZERLAND); 
    documentTypeList.add(EnumDocumentType.AA_UKRAINE); 
    documentTypeList.add(EnumDocumentType.AA_NORWAY);
    
    documentTypeList.add(EnumDocumentType.AA_SINGAPORE); 
    documentTypeList.add(EnumDocumentType.AA_CANADA); 
    documentTypeList.add(EnumDocumentType.AA_GERMANY); 
    documentTypeList.add(EnumDocumentType.AA_HONGKONG);
    documentTypeList.add(EnumDocumentType.AA_ISRAEL);
    
    
    // The two blank lines before this block do not change the numbering either: AA_ISRAEL above is
    // index 41, and AA_NETHERLANDS here is index 42. Inserting one new add line just above would
    // move AA_NETHERLANDS to 43 and shift every element after it by one, including the last, which
    // would go from 279 to 280.
    documentTypeList.add(EnumDocumentType.AA_NETHERLANDS);  
    documentTypeList.add(EnumDocumentType.AA_SOUTHKOREA); 
    documentTypeList.add(EnumDocumentType.AA_SWEDEN); 
    documentTypeList.add(EnumDocumentType.AA_TAIWAN);
    documentTypeList.add(EnumDocumentType.AA_IRELAND);
    
    documentTypeList.add(EnumDocumentType.AA_KAZAKHSTAN);
    documentTypeList.add(EnumDocumentType.AA_GEORGIA);
    documentTypeList.add(EnumDocumentType.AA_MOLDOVA);
    documentTypeList.add(EnumDocumentType.AA_LITHUANIA);
    documentTypeList.add(EnumDocumentType.AA_ALBANIA);
    
    documentTypeList.add(EnumDocumentType.AA_ARMENIA);
    documentTypeList.add(EnumDocumentType.AA_LATVIA);
    documentTypeList.add(EnumDocumentType.AA_ESTONIA);
    documentTypeList.add(EnumDocumentType.AA_CYPRUS);
    documentTypeList.add(EnumDocumentType.AA_MALTA);
    
    documentTypeList.add(EnumDocumentType.AA_ICELAND);
    documentTypeList.add(EnumDocumentType.AA_TURKEY);
    documentTypeList.add(EnumDocumentType.AA_CHINA);
    documentTypeList.add(EnumDocumentType.AA_INDONESIA);
    documentTypeList.add(EnumDocumentType.AA_PAKISTAN);
    
    documentTypeList.add(EnumDocumentType.AA_BANGLADESH);
    documentTypeList.add(EnumDocumentType.AA_JAPAN);
    documentTypeList.add(EnumDocumentType.AA_PHILIPPINES);
    documentTypeList.add(EnumDocumentType.AA_VIETNAM);
    documentTypeList.add(EnumDocumentType.AA_IRAN);
   
    documentTypeList.add(EnumDocumentType.AA_THAILAND);  
    documentTypeList.add(EnumDocumentType.AA_MYANMAR);  
    documentTypeList.add(EnumDocumentType.AA_IRAQ);  
    documentTypeList.add(EnumDocumentType.AA_AFGHANISTAN); 
    documentTypeList.add(EnumDocumentType.AA_NEPAL); 
    
    documentTypeList.add(EnumDocumentType.AA_MALAYSIA);  
    documentTypeList.add(EnumDocumentType.AA_SAUDIARABIA);  
    documentTypeList.add(EnumDocumentType.AA_UZBEKISTAN);  
    documentTypeList.add(EnumDocumentType.AA_YEMEN);  
    documentTypeList.add(EnumDocumentType.AA_SRILANKA);  
    
    documentTypeList.add(EnumDocumentType.AA_SYRIA); 
    documentTypeList.add(EnumDocumentType.AA_CAMBODIA); 
    documentTypeList.add(EnumDocumentType.AA_AZERBAIJAN); 
    documentTypeList.add(EnumDocumentType.AA_UNITEDARABEMIRATES); 
    documentTypeList.add(EnumDocumentType.AA_TAJIKISTAN); 
   
    documentTypeList.add(EnumDocumentType.AA_JORDAN); 
    documentTypeList.add(EnumDocumentType.AA_LAOS); 
    documentTypeList.add(EnumDocumentType.AA_KYRGYZSTAN); 
    documentTypeList.add(EnumDocumentType.AA_TURKMENISTAN); 
    documentTypeList.add(EnumDocumentType.AA_LEBANON);     
    
    documentTypeList.add(EnumDocumentType.AA_OMAN); 
    documentTypeList.add(EnumDocumentType.AA_KUWAIT); 
    documentTypeList.add(EnumDocumentType.AA_MONGOLIA);     
    documentTypeList.add(EnumDocumentType.AA_PAPUANEWGUINEA); 
    documentTypeList.add(EnumDocumentType.AA_NEWZEALAND);     
     
    documentTypeList.add(EnumDocumentType.AA_FIJI); 
    // Position in this list is the only thing tying these constants together here. The method
    // attaches no other data to them, so any meaning a caller gives to a given index comes from
    // this order alone.
    documentTypeList.add(EnumDocumentType.AA_UNITEDSTATES); 
    documentTypeList.add(EnumDocumentType.AA_MEXICO);     
    documentTypeList.add(EnumDocumentType.AA_GUATEMALA); 
    documentTypeList.add(EnumDocumentType.AA_CUBA);       
    
    documentTypeList.add(EnumDocumentType.AA_HAITI); 
    documentTypeList.add(EnumDocumentType.AA_DOMINICANREPUBLIC); 
    documentTypeList.add(EnumDocumentType.AA_HONDURAS);     
    documentTypeList.add(EnumDocumentType.AA_ELSALVADOR); 
    documentTypeList.add(EnumDocumentType.AA_NICARAGUA);    
    
    documentTypeList.add(EnumDocumentType.AA_COSTARICA); 
    documentTypeList.add(EnumDocumentType.AA_PUERTORICO); 
    documentTypeList.add(EnumDocumentType.AA_PANAMA);     
    documentTypeList.add(EnumDocumentType.AA_JAMAICA); 
    documentTypeList.add(EnumDocumentType.AA_BRAZIL);  
    
    documentTypeList.add(EnumDocumentType.AA_COLOMBIA); 
    documentTypeList.add(EnumDocumentType.AA_ARGENTINA); 
    documentTypeList.add(EnumDocumentType.AA_VENEZUELA);     
    documentTypeList.add(EnumDocumentType.AA_PERU); 
    documentTypeList.add(EnumDocumentType.AA_CHILE);       
    
    documentTypeList.add(EnumDocumentType.AA_ECUADOR); 
    documentTypeList.add(EnumDocumentType.AA_BOLIVIA); 
    documentTypeList.add(EnumDocumentType.AA_PARAGUAY);     
    documentTypeList.add(EnumDocumentType.AA_URUGUAY);
    documentTypeList.add(EnumDocumentType.AA_UNITEDKINGDOM);      

    documentTypeList.add(EnumDocumentType.AA_NIGERIA); 
    documentTypeList.add(EnumDocumentType.AA_ETHIOPIA); 
    documentTypeList.add(EnumDocumentType.AA_EGYPT);     
    documentTypeList.add(EnumDocumentType.AA_DEMOCRATICREPUBLICOFTHECONGO); 
    documentTypeList.add(EnumDocumentType.AA_SOUTHAFRICA);         
    
    documentTypeList.add(EnumDocumentType.AA_TANZANIA); 
    documentTypeList.add(EnumDocumentType.AA_KENYA); 
    documentTypeList.add(EnumDocumentType.AA_ALGERIA);     
    documentTypeList.add(EnumDocumentType.AA_UGANDA); 
    documentTypeList.add(EnumDocumentType.AA_SUDAN);          
    
    documentTypeList.add(EnumDocumentType.AA_MOROCCO); 
    documentTypeList.add(EnumDocumentType.AA_GHANA); 
    documentTypeList.add(EnumDocumentType.AA_MOZAMBIQUE);     
    documentTypeList.add(EnumDocumentType.AA_IVORYCOAST); 
    documentTypeList.add(EnumDocumentType.AA_MADAGASCAR);     
    
    documentTypeList.add(EnumDocumentType.AA_ANGOLA); 
    documentTypeList.add(EnumDocumentType.AA_CAMEROON); 
    documentTypeList.add(EnumDocumentType.AA_NIGER);     
    documentTypeList.add(EnumDocumentType.AA_BURKINAFASO); 
    documentTypeList.add(EnumDocumentType.AA_MALI); 
    
    documentTypeList.add(EnumDocumentType.AA_MALAWI); 
    documentTypeList.add(EnumDocumentType.AA_ZAMBIA); 
    documentTypeList.add(EnumDocumentType.AA_SENEGAL);     
    documentTypeList.add(EnumDocumentType.AA_ZIMBABWE); 
    documentTypeList.add(EnumDocumentType.AA_CHAD); 
    
    documentTypeList.add(EnumDocumentType.AA_GUINEA); 
    documentTypeList.add(EnumDocumentType.AA_TUNISIA); 
    documentTypeList.add(EnumDocumentType.AA_RWANDA);     
    documentTypeList.add(EnumDocumentType.AA_SOUTHSUDAN); 
    documentTypeList.add(EnumDocumentType.AA_BENIN); 
    
    documentTypeList.add(EnumDocumentType.AA_SOMALIA); 
    documentTypeList.add(EnumDocumentType.AA_BURUNDI); 
    documentTypeList.add(EnumDocumentType.AA_TOGO);     
    documentTypeList.add(EnumDocumentType.AA_LIBYA); 
    documentTypeList.add(EnumDocumentType.AA_SIERRALEONE);          

    documentTypeList.add(EnumDocumentType.AA_CENTRALAFRICANREPUBLIC); 
    documentTypeList.add(EnumDocumentType.AA_ERITREA); 
    documentTypeList.add(EnumDocumentType.AA_REPUBLICOFTHECONGO);     
    documentTypeList.add(EnumDocumentType.AA_LIBERIA); 
    documentTypeList.add(EnumDocumentType.AA_MAURITANIA);         
    
    // Removing a line shifts every later element down by one. Dropping AA_SMALL at index 157, for
    // instance, would move AA_LUXEMBOURG from 158 to 157 and shrink the list to 279 entries.
    documentTypeList.add(EnumDocumentType.AA_SMALL);
    documentTypeList.add(EnumDocumentType.AA_LUXEMBOURG); 
    documentTypeList.add(EnumDocumentType.AA_ANDORRA);     
    documentTypeList.add(EnumDocumentType.AA_LIECHTENSTEIN); ;
    documentTypeList.add(EnumDocumentType.AA_MONACO);          

    documentTypeList.add(EnumDocumentType.AA_SANMARINO); 
    documentTypeList.add(EnumDocumentType.AA_VATICANCITY); 
    documentTypeList.add(EnumDocumentType.AA_FAROEISLANDS);     
    documentTypeList.add(EnumDocumentType.AA_BAILIWICKOFJERSEY); 
    documentTypeList.add(EnumDocumentType.AA_ISLEOFMAN);          
 
    documentTypeList.add(EnumDocumentType.AA_GIBRALTAR); 
    documentTypeList.add(EnumDocumentType.AA_GUERNSEY); 
    documentTypeList.add(EnumDocumentType.AA_NORTHKOREA);     
    documentTypeList.add(EnumDocumentType.AA_QATAR); 
    documentTypeList.add(EnumDocumentType.AA_BAHRAIN);           
    
    documentTypeList.add(EnumDocumentType.AA_TIMORLESTE); 
    documentTypeList.add(EnumDocumentType.AA_BHUTAN); 
    documentTypeList.add(EnumDocumentType.AA_MACAU);     
    documentTypeList.add(EnumDocumentType.AA_BRUNEI); ;
    documentTypeList.add(EnumDocumentType.AA_MALDIVES);          

    documentTypeList.add(EnumDocumentType.AA_PALESTINIANTERRITORIES); 
    documentTypeList.add(EnumDocumentType.AA_SOLOMONISLANDS); 
    documentTypeList.add(EnumDocumentType.AA_FRENCHPOLYNESIA);     
    documentTypeList.add(EnumDocumentType.AA_NEWCALEDONIA); 
    documentTypeList.add(EnumDocumentType.AA_VANUATU);           

    documentTypeList.add(EnumDocumentType.AA_SAMOA); 
    documentTypeList.add(EnumDocumentType.AA_GUAM); 
    documentTypeList.add(EnumDocumentType.AA_FEDERATEDSTATESOFMICRONESIA);     
    documentTypeList.add(EnumDocumentType.AA_TONGA); 
    documentTypeList.add(EnumDocumentType.AA_KIRIBATI);        

    documentTypeList.add(EnumDocumentType.AA_AMERICANSAMOA); 
    documentTypeList.add(EnumDocumentType.AA_NORTHERNMARIANAISLANDS); 
    documentTypeList.add(EnumDocumentType.AA_MARSHALLISLANDS);     
    documentTypeList.add(EnumDocumentType.AA_COOKISLANDS); 
    documentTypeList.add(EnumDocumentType.AA_PALAU);        

    documentTypeList.add(EnumDocumentType.AA_WALLISANDFUTUNA); 
    documentTypeList.add(EnumDocumentType.AA_NAURU); 
    documentTypeList.add(EnumDocumentType.AA_TUVALU);     
    documentTypeList.add(EnumDocumentType.AA_NIUE);
    documentTypeList.add(EnumDocumentType.AA_TOKELAU);       
    
      // The deeper indentation from here on is only visual. The calls still append to the same
      // list in sequence, so AA_TOKELAU above is index 196 and AA_TRINIDADANDTOBAGO here is index
      // 197.
      documentTypeList.add(EnumDocumentType.AA_TRINIDADANDTOBAGO); 
      documentTypeList.add(EnumDocumentType.AA_GUADELOUPE); 
      documentTypeList.add(EnumDocumentType.AA_MARTINIQUE);     
      documentTypeList.add(EnumDocumentType.AA_BAHAMAS); 
      documentTypeList.add(EnumDocumentType.AA_BELIZE);  
      
      documentTypeList.add(EnumDocumentType.AA_BARBADOS); 
      documentTypeList.add(EnumDocumentType.AA_SAINTLUCIA); 
      documentTypeList.add(EnumDocumentType.AA_ARUBA);     
      documentTypeList.add(EnumDocumentType.AA_SAINTVINCENTANDTHEGRENADINES); 
      documentTypeList.add(EnumDocumentType.AA_UNITEDSTATESVIRGINISLANDS);  
      
      documentTypeList.add(EnumDocumentType.AA_GRENADA); 
      documentTypeList.add(EnumDocumentType.AA_ANTIGUAANDBARBUDA); 
      documentTypeList.add(EnumDocumentType.AA_DOMINICA);     
      documentTypeList.add(EnumDocumentType.AA_BERMUDA); 
      documentTypeList.add(EnumDocumentType.AA_CAYMANISLANDS);         
  
      documentTypeList.add(EnumDocumentType.AA_GREENLAND); 
      documentTypeList.add(EnumDocumentType.AA_SAINTKITTSANDNEVIS); 
      documentTypeList.add(EnumDocumentType.AA_TURKSANDCAICOSISLANDS);     
      documentTypeList.add(EnumDocumentType.AA_BRITISHVIRGINISLANDS); 
      documentTypeList.add(EnumDocumentType.AA_ANGUILLA);         

      documentTypeList.add(EnumDocumentType.AA_MONTSERRAT); 
      documentTypeList.add(EnumDocumentType.AA_SAINTPIERREANDMIQUELON); 
      documentTypeList.add(EnumDocumentType.AA_GUYANA);     
      documentTypeList.add(EnumDocumentType.AA_SURINAME); 
      documentTypeList.add(EnumDocumentType.AA_FRENCHGUIANA);         

      documentTypeList.add(EnumDocumentType.AA_FALKLANDISLANDS); 
      documentTypeList.add(EnumDocumentType.AA_GABON); 
      documentTypeList.add(EnumDocumentType.AA_NAMIBIA);     
      documentTypeList.add(EnumDocumentType.AA_BOTSWANA); 
      documentTypeList.add(EnumDocumentType.AA_LESOTHO);    
      
      documentTypeList.add(EnumDocumentType.AA_EQUATORIALGUINEA); 
      documentTypeList.add(EnumDocumentType.AA_GAMBIA); 
      documentTypeList.add(EnumDocumentType.AA_GUINEABISSAU);     
      documentTypeList.add(EnumDocumentType.AA_MAURITIUS); 
      documentTypeList.add(EnumDocumentType.AA_SWAZILAND);  
      
      documentTypeList.add(EnumDocumentType.AA_DJIBOUTI); 
      documentTypeList.add(EnumDocumentType.AA_WESTERNSAHARA); 
      documentTypeList.add(EnumDocumentType.AA_COMOROS);     
      documentTypeList.add(EnumDocumentType.AA_CAPEVERDE); 
      documentTypeList.add(EnumDocumentType.AA_SAOTOMEANDPRINCIPE);          
      
      documentTypeList.add(EnumDocumentType.AA_SEYCHELLES); 
      documentTypeList.add(EnumDocumentType.AA_REUNIONISLAND); 
      documentTypeList.add(EnumDocumentType.AA_MAYOTTE);     
      documentTypeList.add(EnumDocumentType.AA_SAINTHELENAASCENSIONANDTRISTANDACUNHA); 
      // AA_THEMEOLYMPICS lands at index 241, and the next block starts at 242 with AA_THEMEGAMES.
      // Constants whose names carry THEME after the prefix are not kept together, because
      // AA_THEMEPRANK already sits at index 7. Code should therefore not assume that a name
      // pattern marks a contiguous range of indexes.
      documentTypeList.add(EnumDocumentType.AA_THEMEOLYMPICS);         
      
      documentTypeList.add(EnumDocumentType.AA_THEMEGAMES); 
      documentTypeList.add(EnumDocumentType.AA_THEMEQUOTES); 
      documentTypeList.add(EnumDocumentType.AA_THEMEFAMOUS);     
      documentTypeList.add(EnumDocumentType.AA_THEMEACTORS); 
      documentTypeList.add(EnumDocumentType.AA_THEMEMUSICIANS);  
      
      documentTypeList.add(EnumDocumentType.AA_THEMESPORTSMAN); 
      documentTypeList.add(EnumDocumentType.AA_THEMESPORTS); 
      documentTypeList.add(EnumDocumentType.AA_THEMEMATH);     
      documentTypeList.add(EnumDocumentType.AA_THEMEFASHION); 
      documentTypeList.add(EnumDocumentType.AA_THEMEISLAMIC);          
      
      documentTypeList.add(EnumDocumentType.AA_THEMEANIMAL); 
      documentTypeList.add(EnumDocumentType.AA_THEMEBOTANICAL); 
      documentTypeList.add(EnumDocumentType.AA_THEMEFOOD);     
      documentTypeList.add(EnumDocumentType.AA_THEMEQUIZ); 
      documentTypeList.add(EnumDocumentType.AA_THEMEWALLPAPER);         


      // As with the earlier double blank line, the gap above changes nothing: AA_THEMEWALLPAPER is
      // index 256 and AA_THEMEFLAGS is index 257.
      documentTypeList.add(EnumDocumentType.AA_THEMEFLAGS);
      documentTypeList.add(EnumDocumentType.AA_THEMELANGUAGE); 
      documentTypeList.add(EnumDocumentType.AA_THEMELIVETV);     
      documentTypeList.add(EnumDocumentType.AA_THEMELIVERADIO); 
      documentTypeList.add(EnumDocumentType.AA_THEMEWEATHER); 
      
      documentTypeList.add(EnumDocumentType.AA_THEMECHRISTMAS);
      documentTypeList.add(EnumDocumentType.AA_THEMEVALENTINES); 
      documentTypeList.add(EnumDocumentType.AA_THEMEFOOTBALLFIFAWORLDCUPBRASIL2014);     
      documentTypeList.add(EnumDocumentType.AA_THEMEFOOTBALLTEAMS); 
      documentTypeList.add(EnumDocumentType.AA_THEMEFOOTBALLPLAYERS); 
      
      documentTypeList.add(EnumDocumentType.AA_THEME2014FIBABASKETBALLWORLDCUPSPAIN);
      documentTypeList.add(EnumDocumentType.AA_THEMEBASKETBALLTEAMS); 
      documentTypeList.add(EnumDocumentType.AA_THEMEBASKETBALLPLAYERS);     
      documentTypeList.add(EnumDocumentType.AA_THEMEICCCRICKETWORLDCUP2015AUSTRALIANEWZEALAND); 
      documentTypeList.add(EnumDocumentType.AA_THEMECRICKETTEAMS); 
      
      documentTypeList.add(EnumDocumentType.AA_THEMECRICKETPLAYERS);
      documentTypeList.add(EnumDocumentType.AA_THEMEFOOTBALLCOUNTRYSELECTIONS); 
      documentTypeList.add(EnumDocumentType.AA_THEMEFOOTBALLGAMES);     
      documentTypeList.add(EnumDocumentType.AA_THEMEFOOTBALLQUIZTRIVIALOGOSVIDEOSWALLPAPERSRINGTONES); 
      documentTypeList.add(EnumDocumentType.AA_THEMEFOOTBALLLEAGUES); 
      
      // The last block has only three lines, so the total is not a multiple of five. The block
      // starts at 12 + 53 × 5 = 277, which makes AA_THEMEFOOTBALLSTADIUMS the final element at
      // index 279 and the size 280.
      documentTypeList.add(EnumDocumentType.AA_THEMEFOOTBALLCOACHESANDMANAGERS);
      documentTypeList.add(EnumDocumentType.AA_THEMEFOOTBALLMATCHESHISTORY); 
      documentTypeList.add(EnumDocumentType.AA_THEMEFOOTBALLSTADIUMS);     

    // Returns the list object itself, not a copy or an unmodifiable view, so the caller holds the
    // only reference to it and can change it freely.
    return documentTypeList;
  }
  
  
}
