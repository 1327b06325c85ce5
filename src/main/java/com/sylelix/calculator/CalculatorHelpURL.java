package com.sylelix.calculator;

/**
 * The class declares only static fields and no methods or constructor, so it is used by reading
 * members directly, for example CalculatorHelpURL.CAL2_HIC_HELP_PH, and never needs an instance.
 * The fields are set once, when the class is first accessed. Renaming or moving any asset file
 * means changing the matching string here, because nothing checks that the files exist until a
 * page is opened.
 */
public class CalculatorHelpURL {
/** CALCULATOR 1 Sulfidation **/  
public static String CAL1_SULFIDATION_MAINHELP = "file:///android_asset/calculators/CAL1_SULFIDATION/1_0.html";
/**
 * Pages in this group run from 1_0 for the main page up to 1_3, so the temperature page is 1_3.
 * The index after the underscore follows the order of the fields in the group, not any fixed
 * meaning. Callers should use the named field rather than building "1_" plus a number themselves.
 */
public static String CAL1_SULFIDATION_HELP_MOC = "file:///android_asset/calculators/CAL1_SULFIDATION/1_1.html";
public static String CAL1_SULFIDATION_HELP_WT= "file:///android_asset/calculators/CAL1_SULFIDATION/1_2.html";
public static String CAL1_SULFIDATION_HELP_TEMP = "file:///android_asset/calculators/CAL1_SULFIDATION/1_3.html";
/** CALCULATOR 11 oxidation **/
public static String CAL11_OXIDATION_MAINHELP = "file:///android_asset/calculators/CAL11_OXIDATION/12_0.html";
/**
 * The prefix in these paths is 12 while the group header says 11, so the page prefix and the
 * calculator number used in field names are independent. A new page for this group must use prefix
 * 12 and the CAL11_OXIDATION folder to sit beside the existing ones.
 */
public static String CAL11_OXIDATION_HELP_MOC = "file:///android_asset/calculators/CAL11_OXIDATION/12_1.html";
public static String CAL11_OXIDATION_HELP_TEMP = "file:///android_asset/calculators/CAL11_OXIDATION/12_2.html";
/** Calculator 2 HIC **/
public static String CAL2_HIC_MAINHELP = "file:///android_asset/calculators/CAL2_HIC/2_0.html";
/**
 * This group has eleven URLs, 2_0 through 2_10, and the last index has two digits. Lookups use the
 * exact string, so file name sort order has no effect. Adding a page means taking 2_11 and a
 * matching file in the CAL2_HIC folder.
 */
public static String CAL2_HIC_HELP_MOC = "file:///android_asset/calculators/CAL2_HIC/2_1.html";
public static String CAL2_HIC_HELP_HOC = "file:///android_asset/calculators/CAL2_HIC/2_2.html";
public static String CAL2_HIC_HELP_PH = "file:///android_asset/calculators/CAL2_HIC/2_3.html";
public static String CAL2_HIC_HELP_H2S = "file:///android_asset/calculators/CAL2_HIC/2_4.html";
public static String CAL2_HIC_HELP_CYANID = "file:///android_asset/calculators/CAL2_HIC/2_5.html";
public static String CAL2_HIC_HELP_PWHT = "file:///android_asset/calculators/CAL2_HIC/2_6.html";
public static String CAL2_HIC_HELP_STEEL = "file:///android_asset/calculators/CAL2_HIC/2_7.html";
public static String CAL2_HIC_HELP_ONLINE = "file:///android_asset/calculators/CAL2_HIC/2_8.html";
public static String CAL2_HIC_HELP_CRACKS = "file:///android_asset/calculators/CAL2_HIC/2_9.html";
public static String CAL2_HIC_HELP_TEMP = "file:///android_asset/calculators/CAL2_HIC/2_10.html";
/** Calculator 4 High Temperature Hydrogen Attack **/
public static String CAL4_HIGH_TEMP_MAINHELP = "file:///android_asset/calculators/CAL4_HIGH_TEMP/5_0.html";
/**
 * Here temperature is 5_2 and MOLE is 5_3, while in the sulfidation group temperature is the third
 * input page. The same kind of input sits at different indices in different groups, which is
 * another reason to go only through these named fields.
 */
public static String CAL4_HIGH_TEMP_HELP_MOC = "file:///android_asset/calculators/CAL4_HIGH_TEMP/5_1.html";
public static String CAL4_HIGH_TEMP_HELP_TEMP = "file:///android_asset/calculators/CAL4_HIGH_TEMP/5_2.html";
public static String CAL4_HIGH_TEMP_HELP_MOLE= "file:///android_asset/calculators/CAL4_HIGH_TEMP/5_3.html";
/** Calculator 3 SSC **/ 
public static String CAL3_SSC_MAINHELP = "file:///android_asset/calculators/CAL2_SSC/3_0.html";
/**
 * Most keys here, MOC, HOC, PH, H2S, PWHT, CRACKS and TEMP, also appear in the HIC group, but at
 * other indices and under another prefix. For example, PWHT is 2_6 there and 3_5 here. A page from
 * one group cannot be reached by swapping prefixes.
 */
public static String CAL3_SSC_HELP_MOC = "file:///android_asset/calculators/CAL2_SSC/3_1.html";
public static String CAL3_SSC_HELP_HOC = "file:///android_asset/calculators/CAL2_SSC/3_2.html";
public static String CAL3_SSC_HELP_PH = "file:///android_asset/calculators/CAL2_SSC/3_3.html";
public static String CAL3_SSC_HELP_H2S = "file:///android_asset/calculators/CAL2_SSC/3_4.html";
public static String CAL3_SSC_HELP_PWHT = "file:///android_asset/calculators/CAL2_SSC/3_5.html";
public static String CAL3_SSC_HELP_BRINNELL = "file:///android_asset/calculators/CAL2_SSC/3_6.html";
public static String CAL3_SSC_HELP_CRACKS = "file:///android_asset/calculators/CAL2_SSC/3_7.html";
public static String CAL3_SSC_HELP_TEMP = "file:///android_asset/calculators/CAL2_SSC/3_8.html";
/** Calculator 16 LOW ALLOY STEEL EMBRITTLEMENT **/
public static String CAL16_LOW_ALLOY_MAINHELP = "file:///android_asset/calculators/CAL16_LOW_ALLOY/17_0.html";
/**
 * Nine input pages, 17_1 to 17_9, follow the main page 17_0. TEMP_PRESSURE is one combined page
 * rather than separate temperature and pressure pages, so a caller wanting either topic uses this
 * single field.
 */
public static String CAL16_LOW_ALLOY_HELP_MOC = "file:///android_asset/calculators/CAL16_LOW_ALLOY/17_1.html";
public static String CAL16_LOW_ALLOY_HELP_SPEC = "file:///android_asset/calculators/CAL16_LOW_ALLOY/17_2.html";
public static String CAL16_LOW_ALLOY_HELP_YIELD = "file:///android_asset/calculators/CAL16_LOW_ALLOY/17_3.html";
public static String CAL16_LOW_ALLOY_HELP_ADMIN = "file:///android_asset/calculators/CAL16_LOW_ALLOY/17_4.html";
public static String CAL16_LOW_ALLOY_HELP_TEMP_PRESSURE = "file:///android_asset/calculators/CAL16_LOW_ALLOY/17_5.html";
public static String CAL16_LOW_ALLOY_HELP_CURVE = "file:///android_asset/calculators/CAL16_LOW_ALLOY/17_6.html";
public static String CAL16_LOW_ALLOY_HELP_FATT = "file:///android_asset/calculators/CAL16_LOW_ALLOY/17_7.html";
public static String CAL16_LOW_ALLOY_HELP_THICKNESS = "file:///android_asset/calculators/CAL16_LOW_ALLOY/17_8.html";
public static String CAL16_LOW_ALLOY_HELP_PWHT = "file:///android_asset/calculators/CAL16_LOW_ALLOY/17_9.html";
/** Calculator 13 SOUR WATER CORROSION **/
public static String CAL13_SOURWATER_MAINHELP = "file:///android_asset/calculators/CAL13_SOURWATER/14_0.html";
/**
 * The files use prefix 14 in the CAL13_SOURWATER folder, running 14_0 to 14_7. AIR is 14_5 and
 * VELOCITY is the last page, 14_7.
 */
public static String CAL13_SOURWATER_HELP_MOC = "file:///android_asset/calculators/CAL13_SOURWATER/14_1.html";
public static String CAL13_SOURWATER_HELP_H2O = "file:///android_asset/calculators/CAL13_SOURWATER/14_2.html";
public static String CAL13_SOURWATER_HELP_PH = "file:///android_asset/calculators/CAL13_SOURWATER/14_3.html";
public static String CAL13_SOURWATER_HELP_TEMP = "file:///android_asset/calculators/CAL13_SOURWATER/14_4.html";
public static String CAL13_SOURWATER_HELP_AIR= "file:///android_asset/calculators/CAL13_SOURWATER/14_5.html";
public static String CAL13_SOURWATER_HELP_CHLORIDES = "file:///android_asset/calculators/CAL13_SOURWATER/14_6.html";
public static String CAL13_SOURWATER_HELP_VELOCITY = "file:///android_asset/calculators/CAL13_SOURWATER/14_7.html";
/** CALCULATOR 7 ALKALINE SOUR WATER CAL7_ASW **/ 
public static String CAL7_ASW_MAINHELP = "file:///android_asset/calculators/CAL7_ASW/8_0.html";
/**
 * This group covers 8_0 to 8_7, with seven input pages after the main one. The field names carry
 * the group label ASW exactly as it appears in the folder name CAL7_ASW.
 */
public static String CAL7_ASW_HELP_MOC = "file:///android_asset/calculators/CAL7_ASW/8_1.html";
public static String CAL7_ASW_HELP_TEMP = "file:///android_asset/calculators/CAL7_ASW/8_2.html";
public static String CAL7_ASW_HELP_H2S = "file:///android_asset/calculators/CAL7_ASW/8_3.html";
public static String CAL7_ASW_HELP_NH3 = "file:///android_asset/calculators/CAL7_ASW/8_4.html";
public static String CAL7_ASW_HELP_NH4HS = "file:///android_asset/calculators/CAL7_ASW/8_5.html";
public static String CAL7_ASW_HELP_VELOCITY = "file:///android_asset/calculators/CAL7_ASW/8_6.html";
public static String CAL7_ASW_HELP_PRESSURE = "file:///android_asset/calculators/CAL7_ASW/8_7.html";
/** CALCULATOR 5 CAL5_PTA_SSC **/
public static String CAL5_PTA_SSC_MAINHELP = "file:///android_asset/calculators/CAL5_PTA_SSC/6_0.html";
/**
 * The prefix is 6, with pages 6_0 to 6_6. ALLOYTYPE and HEAT are the last two, 6_5 and 6_6, and
 * come after the temperature page at 6_4.
 */
public static String CAL5_PTA_SSC_HELP_MOC = "file:///android_asset/calculators/CAL5_PTA_SSC/6_1.html";
public static String CAL5_PTA_SSC_HELP_HOC = "file:///android_asset/calculators/CAL5_PTA_SSC/6_2.html";
public static String CAL5_PTA_SSC_HELP_CRACKS = "file:///android_asset/calculators/CAL5_PTA_SSC/6_3.html";
public static String CAL5_PTA_SSC_HELP_TEMP = "file:///android_asset/calculators/CAL5_PTA_SSC/6_4.html";
public static String CAL5_PTA_SSC_HELP_ALLOYTYPE = "file:///android_asset/calculators/CAL5_PTA_SSC/6_5.html";
public static String CAL5_PTA_SSC_HELP_HEAT = "file:///android_asset/calculators/CAL5_PTA_SSC/6_6.html";
/** CALCULATOR 40 HIC SOHIC HF CAL40_HIC_SOHIC_HF **/
public static String CAL40_HIC_SOHIC_HF_MAINHELP = "file:///android_asset/calculators/CAL40_HIC_SOHIC_HF/41_0.html";
/**
 * The header of this group and of the next one both say calculator 40. The two are told apart only
 * by folder and prefix: CAL40_HIC_SOHIC_HF with prefix 41 here, and CAL40_HSC with prefix 42
 * below. Keep both parts distinct when adding pages.
 */
public static String CAL40_HIC_SOHIC_HF_HELP_MOC = "file:///android_asset/calculators/CAL40_HIC_SOHIC_HF/41_1.html";
public static String CAL40_HIC_SOHIC_HF_HELP_HOC = "file:///android_asset/calculators/CAL40_HIC_SOHIC_HF/41_2.html";
public static String CAL40_HIC_SOHIC_HF_HELP_PWHT = "file:///android_asset/calculators/CAL40_HIC_SOHIC_HF/41_3.html";
public static String CAL40_HIC_SOHIC_HF_HELP_STEEL = "file:///android_asset/calculators/CAL40_HIC_SOHIC_HF/41_4.html";
public static String CAL40_HIC_SOHIC_HF_HELP_CRACKS = "file:///android_asset/calculators/CAL40_HIC_SOHIC_HF/41_5.html";
public static String CAL40_HIC_SOHIC_HF_HELP_TEMP = "file:///android_asset/calculators/CAL40_HIC_SOHIC_HF/41_6.html";
/**CALCULATOR 40 HYDROGEN STRESS CRACKING **/
public static String CAL40_HSC_MAINHELP = "file:///android_asset/calculators/CAL40_HSC/42_0.html";
/**
 * HSC pages run 42_0 to 42_6. BRINNELL is 42_4 here but 3_6 in the SSC group, so similarly named
 * fields in different groups never share a file.
 */
public static String CAL40_HSC_HELP_MOC = "file:///android_asset/calculators/CAL40_HSC/42_1.html";
public static String CAL40_HSC_HELP_HOC = "file:///android_asset/calculators/CAL40_HSC/42_2.html";
public static String CAL40_HSC_HELP_PWHT = "file:///android_asset/calculators/CAL40_HSC/42_3.html";
public static String CAL40_HSC_HELP_BRINNELL = "file:///android_asset/calculators/CAL40_HSC/42_4.html";
public static String CAL40_HSC_HELP_CRACKS = "file:///android_asset/calculators/CAL40_HSC/42_5.html";
public static String CAL40_HSC_HELP_TEMP = "file:///android_asset/calculators/CAL40_HSC/42_6.html";
/** CALCULATOR 23 CHLORIDE STRESS CORROSION CRACKING CAL23_CHLORIDE_SCC **/
public static String CAL23_CHLORIDE_SCC_MAINHELP = "file:///android_asset/calculators/CAL23_CHLORIDE_SCC/24_0.html";
/**
 * The prefix is 24, covering 24_0 to 24_6. CHLORIDE at 24_5 is the only page in this group beyond
 * the inputs common to the cracking calculators, and temperature closes the group at 24_6.
 */
public static String CAL23_CHLORIDE_SCC_HELP_MOC = "file:///android_asset/calculators/CAL23_CHLORIDE_SCC/24_1.html";
public static String CAL23_CHLORIDE_SCC_HELP_HOC = "file:///android_asset/calculators/CAL23_CHLORIDE_SCC/24_2.html";
public static String CAL23_CHLORIDE_SCC_HELP_CRACKS = "file:///android_asset/calculators/CAL23_CHLORIDE_SCC/24_3.html";
public static String CAL23_CHLORIDE_SCC_HELP_PH = "file:///android_asset/calculators/CAL23_CHLORIDE_SCC/24_4.html";
public static String CAL23_CHLORIDE_SCC_HELP_CHLORIDE = "file:///android_asset/calculators/CAL23_CHLORIDE_SCC/24_5.html";
public static String CAL23_CHLORIDE_SCC_HELP_TEMP = "file:///android_asset/calculators/CAL23_CHLORIDE_SCC/24_6.html";
/** CALCULATOR 18 CAUSTIC STRESS CORROSION CRACKING CAL18_CAUSTIC_SSC**/
public static String CAL18_CAUSTIC_SSC_MAINHELP = "file:///android_asset/calculators/CAL18_CAUSTIC_SSC/19_0.html";
/**
 * The crack page of this group is exposed as CAL18_CAUSTIC_SSC_HELP_CRACKES, the same spelling the
 * groups for calculators 21 and 22 use. Most other groups use _CRACKS, so code written against one
 * spelling will not compile against the other. There are ten URLs, 19_0 to 19_9.
 */
public static String CAL18_CAUSTIC_SSC_HELP_MOC = "file:///android_asset/calculators/CAL18_CAUSTIC_SSC/19_1.html";
public static String CAL18_CAUSTIC_SSC_HELP_TEMP = "file:///android_asset/calculators/CAL18_CAUSTIC_SSC/19_2.html";
public static String CAL18_CAUSTIC_SSC_HELP_HOC = "file:///android_asset/calculators/CAL18_CAUSTIC_SSC/19_3.html";
public static String CAL18_CAUSTIC_SSC_HELP_CRACKES = "file:///android_asset/calculators/CAL18_CAUSTIC_SSC/19_4.html";
public static String CAL18_CAUSTIC_SSC_HELP_NACEZONE = "file:///android_asset/calculators/CAL18_CAUSTIC_SSC/19_5.html";
public static String CAL18_CAUSTIC_SSC_HELP_PWHT = "file:///android_asset/calculators/CAL18_CAUSTIC_SSC/19_6.html";
public static String CAL18_CAUSTIC_SSC_HELP_NAOH = "file:///android_asset/calculators/CAL18_CAUSTIC_SSC/19_7.html";
public static String CAL18_CAUSTIC_SSC_HELP_HEAT = "file:///android_asset/calculators/CAL18_CAUSTIC_SSC/19_8.html";
public static String CAL18_CAUSTIC_SSC_HELP_STEAMEDOUT = "file:///android_asset/calculators/CAL18_CAUSTIC_SSC/19_9.html";
/** CALCULATOR 31 BRITTLE FRACTURE CAL31_BRITTLE_FRACTURE**/
public static String CAL31_BRITTLE_FRACTURE_MAINHELP = "file:///android_asset/calculators/CAL31_BRITTLE_FRACTURE/32_0.html";
/**
 * Pages 32_0 to 32_8 are in CAL31_BRITTLE_FRACTURE. The SPEC, YIELD, ADMIN, CURVE, THICKNESS and
 * PWHT fields mirror names in the calculator 16 group, yet they point to separate files with
 * prefix 32. Editing one group's pages does not change the other's.
 */
public static String CAL31_BRITTLE_FRACTURE_HELP_MOC = "file:///android_asset/calculators/CAL31_BRITTLE_FRACTURE/32_1.html";
public static String CAL31_BRITTLE_FRACTURE_HELP_SPEC = "file:///android_asset/calculators/CAL31_BRITTLE_FRACTURE/32_2.html";
public static String CAL31_BRITTLE_FRACTURE_HELP_YIELD = "file:///android_asset/calculators/CAL31_BRITTLE_FRACTURE/32_3.html";
public static String CAL31_BRITTLE_FRACTURE_HELP_ADMIN = "file:///android_asset/calculators/CAL31_BRITTLE_FRACTURE/32_4.html";
public static String CAL31_BRITTLE_FRACTURE_HELP_CURVE= "file:///android_asset/calculators/CAL31_BRITTLE_FRACTURE/32_5.html";
public static String CAL31_BRITTLE_FRACTURE_HELP_CET = "file:///android_asset/calculators/CAL31_BRITTLE_FRACTURE/32_6.html";
public static String CAL31_BRITTLE_FRACTURE_HELP_THICKNESS = "file:///android_asset/calculators/CAL31_BRITTLE_FRACTURE/32_7.html";
public static String CAL31_BRITTLE_FRACTURE_HELP_PWHT = "file:///android_asset/calculators/CAL31_BRITTLE_FRACTURE/32_8.html";
/** CALCULATOR 21 ALKALINE CARBONATE STRESS CORROSION CRACKING CAL21_ACSCC**/
public static String CAL21_ACSCC_MAINHELP = "file:///android_asset/calculators/CAL21_ACSCC/22_0.html";
/**
 * The prefix is 22, with 22_0 to 22_7. CO3 is the last page, 22_7, after PH at 22_5 and PWHT at
 * 22_6.
 */
public static String CAL21_ACSCC_HELP_MOC = "file:///android_asset/calculators/CAL21_ACSCC/22_1.html";
public static String CAL21_ACSCC_HELP_TEMP = "file:///android_asset/calculators/CAL21_ACSCC/22_2.html";
public static String CAL21_ACSCC_HELP_HOC = "file:///android_asset/calculators/CAL21_ACSCC/22_3.html";
public static String CAL21_ACSCC_HELP_CRACKES = "file:///android_asset/calculators/CAL21_ACSCC/22_4.html";
public static String CAL21_ACSCC_HELP_PH = "file:///android_asset/calculators/CAL21_ACSCC/22_5.html";
public static String CAL21_ACSCC_HELP_PWHT = "file:///android_asset/calculators/CAL21_ACSCC/22_6.html";
public static String CAL21_ACSCC_HELP_CO3 = "file:///android_asset/calculators/CAL21_ACSCC/22_7.html";
/** CALCULATOR 22 AMINE STRESS CORROSION CRACKING CAL22_AMINE_SCC**/
public static String CAL22_AMINE_SCC_MAINHELP = "file:///android_asset/calculators/CAL22_AMINE_SCC/23_0.html";
/**
 * This group holds ten URLs, 23_0 to 23_9. AMINE_COMPOSITION and AMINE_TYPE are separate pages,
 * 23_5 and 23_6, and the last two concern heat tracing and steaming out as distinct fields.
 */
public static String CAL22_AMINE_SCC_HELP_MOC = "file:///android_asset/calculators/CAL22_AMINE_SCC/23_1.html";
public static String CAL22_AMINE_SCC_HELP_HOC = "file:///android_asset/calculators/CAL22_AMINE_SCC/23_2.html";
public static String CAL22_AMINE_SCC_HELP_CRACKES = "file:///android_asset/calculators/CAL22_AMINE_SCC/23_3.html";
public static String CAL22_AMINE_SCC_HELP_PWHT = "file:///android_asset/calculators/CAL22_AMINE_SCC/23_4.html";
public static String CAL22_AMINE_SCC_HELP_AMINE_COMPOSITION = "file:///android_asset/calculators/CAL22_AMINE_SCC/23_5.html";
public static String CAL22_AMINE_SCC_HELP_AMINE_TYPE = "file:///android_asset/calculators/CAL22_AMINE_SCC/23_6.html";
public static String CAL22_AMINE_SCC_HELP_TEMP = "file:///android_asset/calculators/CAL22_AMINE_SCC/23_7.html";
public static String CAL22_AMINE_SCC_HELP_HEAT_TRACED = "file:///android_asset/calculators/CAL22_AMINE_SCC/23_8.html";
public static String CAL22_AMINE_SCC_HELP_HEAT_STREAMED_OUT = "file:///android_asset/calculators/CAL22_AMINE_SCC/23_9.html";
/** CALCULATOR 45 AMINE CORROSION **/
public static String CAL45_AMINE_CORROSION_MAINHELP = "file:///android_asset/calculators/CAL45_AMINE_CORROSION/47_0.html";
/**
 * The prefix is 47 in CAL45_AMINE_CORROSION, pages 47_0 to 47_7. AMINETYPE at 47_2 has no
 * underscore inside the key, unlike AMINE_TYPE in the previous group, so field names for the same
 * topic differ between groups.
 */
public static String CAL45_AMINE_CORROSION_HELP_MOC = "file:///android_asset/calculators/CAL45_AMINE_CORROSION/47_1.html";
public static String CAL45_AMINE_CORROSION_HELP_AMINETYPE = "file:///android_asset/calculators/CAL45_AMINE_CORROSION/47_2.html";
public static String CAL45_AMINE_CORROSION_HELP_AMINE = "file:///android_asset/calculators/CAL45_AMINE_CORROSION/47_3.html";
public static String CAL45_AMINE_CORROSION_HELP_TEMP= "file:///android_asset/calculators/CAL45_AMINE_CORROSION/47_4.html";
public static String CAL45_AMINE_CORROSION_HELP_VELOCITY = "file:///android_asset/calculators/CAL45_AMINE_CORROSION/47_5.html";
public static String CAL45_AMINE_CORROSION_HELP_HSAS = "file:///android_asset/calculators/CAL45_AMINE_CORROSION/47_6.html";
public static String CAL45_AMINE_CORROSION_HELP_ACIDGAS = "file:///android_asset/calculators/CAL45_AMINE_CORROSION/47_7.html";
/**CALCULATOR 46 EXTERNAL CORROSION OF INSULATED EQUIPMENT PIPING**/
public static String CAL46_CORROSION_CUI_MAINHELP = "file:///android_asset/calculators/CAL46_CORROSION_CUI/48_0.html";;
/**
 * Both this group and the next carry calculator number 46 in their names. This one uses the
 * CAL46_CORROSION_CUI folder with prefix 48 and runs to 48_9. Its first six input keys, MOC, TEMP,
 * DRIVER, COATING, DESIGN and SOILWATER, come in the same order as in the atmospheric corrosion
 * group.
 */
public static String CAL46_CORROSION_CUI_HELP_MOC = "file:///android_asset/calculators/CAL46_CORROSION_CUI/48_1.html";
public static String CAL46_CORROSION_CUI_HELP_TEMP = "file:///android_asset/calculators/CAL46_CORROSION_CUI/48_2.html";
public static String CAL46_CORROSION_CUI_HELP_DRIVER = "file:///android_asset/calculators/CAL46_CORROSION_CUI/48_3.html";
public static String CAL46_CORROSION_CUI_HELP_COATING = "file:///android_asset/calculators/CAL46_CORROSION_CUI/48_4.html";
public static String CAL46_CORROSION_CUI_HELP_DESIGN = "file:///android_asset/calculators/CAL46_CORROSION_CUI/48_5.html";
public static String CAL46_CORROSION_CUI_HELP_SOILWATER = "file:///android_asset/calculators/CAL46_CORROSION_CUI/48_6.html";
public static String CAL46_CORROSION_CUI_HELP_COMPLEXITY = "file:///android_asset/calculators/CAL46_CORROSION_CUI/48_7.html";
public static String CAL46_CORROSION_CUI_HELP_INSULATION_TYPE = "file:///android_asset/calculators/CAL46_CORROSION_CUI/48_8.html";
public static String CAL46_CORROSION_CUI_HELP_INSULATION_CONDITION = "file:///android_asset/calculators/CAL46_CORROSION_CUI/48_9.html";
/** CALCULATOR 46 EXTERNAL CRACKING UNDER INSULATION EQUIPMENT PIPING 49**/
public static String CAL46_CRACKING_CUI_MAINHELP = "file:///android_asset/calculators/CAL46_CRACKING_CUI/49_0.html";
/**
 * The cracking variant uses prefix 49 and pages 49_0 to 49_6. Its input keys, MOC, HOC, CRACKS,
 * TEMP, DRIVER and COATING, appear in the same order as the atmospheric cracking group's 51_1 to
 * 51_6.
 */
public static String CAL46_CRACKING_CUI_HELP_MOC = "file:///android_asset/calculators/CAL46_CRACKING_CUI/49_1.html";
public static String CAL46_CRACKING_CUI_HELP_HOC = "file:///android_asset/calculators/CAL46_CRACKING_CUI/49_2.html";
public static String CAL46_CRACKING_CUI_HELP_CRACKS = "file:///android_asset/calculators/CAL46_CRACKING_CUI/49_3.html";
public static String CAL46_CRACKING_CUI_HELP_TEMP = "file:///android_asset/calculators/CAL46_CRACKING_CUI/49_4.html";
public static String CAL46_CRACKING_CUI_HELP_DRIVER = "file:///android_asset/calculators/CAL46_CRACKING_CUI/49_5.html";
public static String CAL46_CRACKING_CUI_HELP_COATING = "file:///android_asset/calculators/CAL46_CRACKING_CUI/49_6.html";
/** CALCULATOR 47 ATMOSPHERIC CORROSION OF EQUIPMENT PIPING**/
public static String CAL47_ATMOSPHERIC_CORROSION_MAINHELP = "file:///android_asset/calculators/CAL47_ATMOSPHERIC_CORROSION/50_0.html";
/**
 * Pages 50_1 to 50_6 line up key by key with 48_1 to 48_6 of the insulated-equipment corrosion
 * group. A change in input order for one calculator would need matching edits here to keep the two
 * groups parallel.
 */
public static String CAL47_ATMOSPHERIC_CORROSION_HELP_MOC = "file:///android_asset/calculators/CAL47_ATMOSPHERIC_CORROSION/50_1.html";
public static String CAL47_ATMOSPHERIC_CORROSION_HELP_TEMP = "file:///android_asset/calculators/CAL47_ATMOSPHERIC_CORROSION/50_2.html";
public static String CAL47_ATMOSPHERIC_CORROSION_HELP_DRIVER = "file:///android_asset/calculators/CAL47_ATMOSPHERIC_CORROSION/50_3.html";
public static String CAL47_ATMOSPHERIC_CORROSION_HELP_COATING = "file:///android_asset/calculators/CAL47_ATMOSPHERIC_CORROSION/50_4.html";
public static String CAL47_ATMOSPHERIC_CORROSION_HELP_DESIGN = "file:///android_asset/calculators/CAL47_ATMOSPHERIC_CORROSION/50_5.html";
public static String CAL47_ATMOSPHERIC_CORROSION_HELP_SOILWATER = "file:///android_asset/calculators/CAL47_ATMOSPHERIC_CORROSION/50_6.html";
/** Calculator 9 HCL ACID CORROSION **/
public static String CAL9_HCI_ACID_CORROSION_MAINHELP = "file:///android_asset/calculators/CAL9_HCI_ACID_CORROSION/10_0.html";
/**
 * The input fields of this group omit the HELP_ infix used by most groups, for example
 * CAL9_HCI_ACID_CORROSION_PH rather than a _HELP_PH name. The MAINHELP field keeps the usual
 * suffix. Files run 10_0 to 10_5 in the CAL9_HCI_ACID_CORROSION folder.
 */
public static String CAL9_HCI_ACID_CORROSION_MOT = "file:///android_asset/calculators/CAL9_HCI_ACID_CORROSION/10_1.html";
public static String CAL9_HCI_ACID_CORROSION_PH = "file:///android_asset/calculators/CAL9_HCI_ACID_CORROSION/10_2.html";
public static String CAL9_HCI_ACID_CORROSION_CICONCENTRATIONS = "file:///android_asset/calculators/CAL9_HCI_ACID_CORROSION/10_3.html";
public static String CAL9_HCI_ACID_CORROSION_TEMP = "file:///android_asset/calculators/CAL9_HCI_ACID_CORROSION/10_4.html";
public static String CAL9_HCI_ACID_CORROSION_OXIDANTS = "file:///android_asset/calculators/CAL9_HCI_ACID_CORROSION/10_5.html";
/**  CALCULATOR 47 ATMOSPHERIC STRESS CORROSION CRACKING OF EQUIPMENT AND PIPING**/
public static String CAL47_ATMOSPHERIC_CRACKING_MAINHELP = "file:///android_asset/calculators/CAL47_ATMOSPHERIC_CRACKING/51_0.html";
/**
 * The prefix is 51, with pages 51_0 to 51_6. The keys follow the same order as the group for
 * cracking under insulation, so index k in both groups covers the same kind of input.
 */
public static String CAL47_ATMOSPHERIC_CRACKING_HELP_MOC = "file:///android_asset/calculators/CAL47_ATMOSPHERIC_CRACKING/51_1.html";
public static String CAL47_ATMOSPHERIC_CRACKING_HELP_HOC = "file:///android_asset/calculators/CAL47_ATMOSPHERIC_CRACKING/51_2.html";
public static String CAL47_ATMOSPHERIC_CRACKING_HELP_CRACKS = "file:///android_asset/calculators/CAL47_ATMOSPHERIC_CRACKING/51_3.html";
public static String CAL47_ATMOSPHERIC_CRACKING_HELP_TEMP = "file:///android_asset/calculators/CAL47_ATMOSPHERIC_CRACKING/51_4.html";
public static String CAL47_ATMOSPHERIC_CRACKING_HELP_DRIVER = "file:///android_asset/calculators/CAL47_ATMOSPHERIC_CRACKING/51_5.html";
public static String CAL47_ATMOSPHERIC_CRACKING_HELP_COATING = "file:///android_asset/calculators/CAL47_ATMOSPHERIC_CRACKING/51_6.html";
/** CALCULATOR 58 SOIL CORROSION**/
public static String CAL58_SOIL_CORROSION_MAINHELP = "file:///android_asset/calculators/CAL58_SOIL_CORROSION/62_0.html";
/**
 * This is the largest group, with thirteen URLs from 62_0 to 62_12. Indices 10, 11 and 12 have two
 * digits. RATED_TEMP at 62_11 is separate from TEMP at 62_7, and COATING_MAINTENANCE at 62_12 is
 * separate from COATING at 62_9.
 */
public static String CAL58_SOIL_CORROSION_HELP_MOC = "file:///android_asset/calculators/CAL58_SOIL_CORROSION/62_1.html";
public static String CAL58_SOIL_CORROSION_HELP_SOILTYPE = "file:///android_asset/calculators/CAL58_SOIL_CORROSION/62_2.html";
public static String CAL58_SOIL_CORROSION_HELP_CHEMICAL = "file:///android_asset/calculators/CAL58_SOIL_CORROSION/62_3.html";
public static String CAL58_SOIL_CORROSION_HELP_PARTICLE = "file:///android_asset/calculators/CAL58_SOIL_CORROSION/62_4.html";
public static String CAL58_SOIL_CORROSION_HELP_MOISTURE = "file:///android_asset/calculators/CAL58_SOIL_CORROSION/62_5.html";
public static String CAL58_SOIL_CORROSION_HELP_SOILRESIST = "file:///android_asset/calculators/CAL58_SOIL_CORROSION/62_6.html";
public static String CAL58_SOIL_CORROSION_HELP_TEMP = "file:///android_asset/calculators/CAL58_SOIL_CORROSION/62_7.html";
public static String CAL58_SOIL_CORROSION_HELP_CATHODIC = "file:///android_asset/calculators/CAL58_SOIL_CORROSION/62_8.html";
public static String CAL58_SOIL_CORROSION_HELP_COATING = "file:///android_asset/calculators/CAL58_SOIL_CORROSION/62_9.html";
public static String CAL58_SOIL_CORROSION_HELP_EQUIPMENT = "file:///android_asset/calculators/CAL58_SOIL_CORROSION/62_10.html";
public static String CAL58_SOIL_CORROSION_HELP_RATED_TEMP = "file:///android_asset/calculators/CAL58_SOIL_CORROSION/62_11.html";
public static String CAL58_SOIL_CORROSION_HELP_COATING_MAINTENANCE = "file:///android_asset/calculators/CAL58_SOIL_CORROSION/62_12.html";
/**CALCULATOR 32 SIGMA PHASE EMBRITTLEMENT**/
public static String CAL32_SIGMA_PHASE_MAINHELP = "file:///android_asset/calculators/CAL32_SIGMA_PHASE/33_0.html";
/**
 * The prefix is 33 in CAL32_SIGMA_PHASE, pages 33_0 to 33_4. The three fields after MOC keep their
 * short suffixes as written.
 */
public static String CAL32_SIGMA_PHASE_HELP_MOC = "file:///android_asset/calculators/CAL32_SIGMA_PHASE/33_1.html";
public static String CAL32_SIGMA_PHASE_HELP_OT = "file:///android_asset/calculators/CAL32_SIGMA_PHASE/33_2.html";
public static String CAL32_SIGMA_PHASE_HELP_SP = "file:///android_asset/calculators/CAL32_SIGMA_PHASE/33_3.html";
public static String CAL32_SIGMA_PHASE_HELP_ET = "file:///android_asset/calculators/CAL32_SIGMA_PHASE/33_4.html";
/**CALCULATOR 10 HIGH TEMPERATURE**/
public static String CAL10_HIGH_TEMPERATURE_MAINHELP = "file:///android_asset/calculators/CAL10_HIGH_TEMPERATURE/11_0.html";
/**
 * Like the calculator 9 group, the input fields here drop the HELP_ infix, for example
 * CAL10_HIGH_TEMPERATURE_MOC. Pages run 11_0 to 11_7, and both TEMP at 11_4 and TEMPRNGE at 11_7
 * exist as separate pages.
 */
public static String CAL10_HIGH_TEMPERATURE_MOC = "file:///android_asset/calculators/CAL10_HIGH_TEMPERATURE/11_1.html";
public static String CAL10_HIGH_TEMPERATURE_MT= "file:///android_asset/calculators/CAL10_HIGH_TEMPERATURE/11_2.html";
public static String CAL10_HIGH_TEMPERATURE_HPP = "file:///android_asset/calculators/CAL10_HIGH_TEMPERATURE/11_3.html";
public static String CAL10_HIGH_TEMPERATURE_TEMP = "file:///android_asset/calculators/CAL10_HIGH_TEMPERATURE/11_4.html";
public static String CAL10_HIGH_TEMPERATURE_PHDO = "file:///android_asset/calculators/CAL10_HIGH_TEMPERATURE/11_5.html";
public static String CAL10_HIGH_TEMPERATURE_REPLACE = "file:///android_asset/calculators/CAL10_HIGH_TEMPERATURE/11_6.html";
public static String CAL10_HIGH_TEMPERATURE_TEMPRNGE = "file:///android_asset/calculators/CAL10_HIGH_TEMPERATURE/11_7.html";
/**CALCULATOR 33 885 DEGREE EMBRITTLEMENT**/
public static String CAL33_885_EMBRITTLEMENT_MAINHELP = "file:///android_asset/calculators/CAL33_885_EMBRITTLEMENT/34_0.html";
/**
 * The prefix is 34 in CAL33_885_EMBRITTLEMENT, pages 34_0 to 34_6. Three separate
 * temperature-related fields, OTEMP, RTEMP and MTEMP, map to 34_3, 34_5 and 34_6.
 */
public static String CAL33_885_EMBRITTLEMENT_MOC = "file:///android_asset/calculators/CAL33_885_EMBRITTLEMENT/34_1.html";
public static String CAL33_885_EMBRITTLEMENT_MT = "file:///android_asset/calculators/CAL33_885_EMBRITTLEMENT/34_2.html";
public static String CAL33_885_EMBRITTLEMENT_OTEMP = "file:///android_asset/calculators/CAL33_885_EMBRITTLEMENT/34_3.html";
public static String CAL33_885_EMBRITTLEMENT_AC = "file:///android_asset/calculators/CAL33_885_EMBRITTLEMENT/34_4.html";
public static String CAL33_885_EMBRITTLEMENT_RTEMP= "file:///android_asset/calculators/CAL33_885_EMBRITTLEMENT/34_5.html";
public static String CAL33_885_EMBRITTLEMENT_MTEMP = "file:///android_asset/calculators/CAL33_885_EMBRITTLEMENT/34_6.html";
/**CALCULATOR 36 SULFURIC ACID CORROSION**/
public static String CAL36_SULFURIC_ACID_CORROSION_MAINHELP = "file:///android_asset/calculators/CAL36_SAC/37_0.html";
/**
 * The folder name CAL36_SAC is shorter than the field prefix CAL36_SULFURIC_ACID_CORROSION, so
 * folder names cannot be derived from field names and must be copied from the existing strings.
 * These fields also omit the HELP_ infix.
 */
public static String CAL36_SULFURIC_ACID_CORROSION_MOC = "file:///android_asset/calculators/CAL36_SAC/37_1.html";
public static String CAL36_SULFURIC_ACID_CORROSION_TEMP = "file:///android_asset/calculators/CAL36_SAC/37_2.html";
public static String CAL36_SULFURIC_ACID_CORROSION_AV = "file:///android_asset/calculators/CAL36_SAC/37_4.html";
public static String CAL36_SULFURIC_ACID_CORROSION_OXIDANTS = "file:///android_asset/calculators/CAL36_SAC/37_5.html";


}
