-- SyleLixDB: the bundled damage-library database, kept as readable SQL.
-- The build turns it into the asset with
--   sqlite3 target/merged-assets/SyleLixDB.sqlite ".read src/main/sql/SyleLixDB.sql"
-- Every table is dropped and re-created first, so the file can be run again on an existing file.
--
-- Conventions the app code relies on (see DBConfiguration and its callers):
--   * Id 0 and the text "Select" are reserved for the Home spinners' placeholder rows.
--   * Calculator, ShowChart, Inspection and Photo hold "True" or "False".
--   * DamageMechanismList is "<RefNo> <DamageMechanismName>".
--   * From/ToOperatingTemperature are degrees F; 0 marks an open side. The Home filter keeps a
--     row when From <= t <= To, or when either bound is 0 (so a 0 on either side lets the row
--     through at every temperature). The calculators use From..To (inclusive) as the valid
--     range of their temperature input, so every calculator row has real bounds on both sides.
--   * Damage: "Internal", "External", or "Both" (a "Both" row matches every Damage choice).
--   * ThinningType: "General", "Local", or "Local/General" (matches every thinning choice);
--     "n/a" for mechanisms that do not thin the wall (left out of the thinning list).
--   * Corrosion.DamageLibraryID is a comma list of ids without spaces.

BEGIN TRANSACTION;

-- ------------------------------------------------------------------------------------------
-- DatabaseVersion: one row.
DROP TABLE IF EXISTS DatabaseVersion;
CREATE TABLE DatabaseVersion (
    Version INTEGER
);
INSERT INTO DatabaseVersion (Version) VALUES (1);

-- ------------------------------------------------------------------------------------------
-- DamageType: the Home "Damage Type" list is every DamageType plus every non-empty
-- SecondaryDamageType. "All Thinning" and "General or Local Thinning" enable the thinning filter.
DROP TABLE IF EXISTS DamageType;
CREATE TABLE DamageType (
    DamageTypeID        INTEGER PRIMARY KEY,
    DamageType          TEXT NOT NULL,
    SecondaryDamageType TEXT
);
INSERT INTO DamageType (DamageTypeID, DamageType, SecondaryDamageType) VALUES
    (1, 'General or Local Thinning', 'All Thinning'),
    (2, 'Pitting/Localized Corrosion', 'All Thinning'),
    (3, 'Stress Corrosion Cracking', 'All Cracking'),
    (4, 'Hydrogen Damage', 'All Cracking'),
    (5, 'Mechanical and Thermal Cracking', 'All Cracking'),
    (6, 'Embrittlement', 'Metallurgical Damage'),
    (7, 'Microstructural Change', 'Metallurgical Damage'),
    (8, 'Creep and Overheating', ''),
    (9, 'Refractory Damage', NULL);

-- ------------------------------------------------------------------------------------------
-- Calculator: one row per calculator screen. CalculatorName is the screen title;
-- CalculatorData holds the screen's saved inputs as JSON and stays NULL until the screen saves.
DROP TABLE IF EXISTS Calculator;
CREATE TABLE Calculator (
    CalculatorID   INTEGER PRIMARY KEY,
    CalculatorName TEXT NOT NULL,
    CalculatorData TEXT
);
INSERT INTO Calculator (CalculatorID, CalculatorName, CalculatorData) VALUES
    ( 1, 'Sulfidation Calculator', NULL),  -- Calculator1_Sulfidation
    ( 2, 'Wet H2S Damage (HIC/SOHIC) Calculator', NULL),  -- Calculator2_HIC_SOHIC_H2S
    ( 3, 'Sulfide Stress Cracking (SSC) Calculator', NULL),  -- Calculator2_SSC
    ( 4, 'High Temperature H2/H2S Corrosion Calculator', NULL),  -- Calculator4_High_Temperature
    ( 5, 'Polythionic Acid SCC Calculator', NULL),  -- Calculator5_PTA_SSC
    ( 6, 'Alkaline Sour Water Corrosion Calculator', NULL),  -- Calculator7_ASW
    ( 7, 'Hydrochloric Acid (HCl) Corrosion Calculator', NULL),  -- Calculator9_HCI_Acid_Corrosion
    ( 8, 'High Temperature Hydrogen Attack Calculator', NULL),  -- Calculator10_High_Temperature
    ( 9, 'Oxidation Calculator', NULL),  -- Calculator11_Oxidation
    (10, 'Sour Water Corrosion (Acidic) Calculator', NULL),  -- Calculator13_SourWater
    (11, 'Low Alloy Steel Embrittlement Calculator', NULL),  -- Calculator16_Low_Alloy_Steel
    (12, 'Caustic Stress Corrosion Cracking Calculator', NULL),  -- Calculator18_Caustic_SSC
    (13, 'Alkaline Carbonate SCC Calculator', NULL),  -- Calculator21_ACSSC
    (14, 'Amine Stress Corrosion Cracking Calculator', NULL),  -- Calculator22_Amine_SSC
    (15, 'Chloride Stress Corrosion Cracking Calculator', NULL),  -- Calculator23_Chloride_SCC
    (16, 'Brittle Fracture Calculator', NULL),  -- Calculator31_Brittle_Fracture
    (17, 'Sigma Phase Embrittlement Calculator', NULL),  -- Calculator32_Sigma_Phase
    (18, '885F Embrittlement Calculator', NULL),  -- Calculator33_885_Embrittlement
    (19, 'Sulfuric Acid Corrosion Calculator', NULL),  -- Calculator36_Sulfuric_Acid_Corrosion
    (20, 'HF Hydrogen Induced Cracking (HIC/SOHIC) Calculator', NULL),  -- Calculator40_HIC_SOHIC_HF
    (21, 'HF Hydrogen Stress Cracking Calculator', NULL),  -- Calculator40_HSC
    (22, 'Amine Corrosion Calculator', NULL),  -- Calculator45_Amine_Corrosion
    (23, 'Corrosion Under Insulation (CUI) Calculator', NULL),  -- Calculator46_Corrosion_CUI
    (24, 'Stress Corrosion Cracking Under Insulation Calculator', NULL),  -- Calculator46_Cracking_CUI
    (25, 'Atmospheric Corrosion Calculator', NULL),  -- Calculator47_Atmospheric_Corrosion
    (26, 'Atmospheric Stress Corrosion Cracking Calculator', NULL),  -- Calculator47_Atmospheric_Cracking
    (27, 'Soil Corrosion Calculator', NULL);  -- Calculator58_Soil_Corrosion

-- ------------------------------------------------------------------------------------------
-- DamageLibraryResult: one row per damage mechanism, 71 rows. DamageLibraryID also numbers the
-- mechanism's asset pages (<id>_DescriptionofDamage.html, ...) and its calculator help folder.
-- RefNo 2, 40, 46 and 47 have two rows each. OriginalPosition = SortPosition = id - 1 (0..70);
-- the app rewrites SortPosition when the user drags the list and copies OriginalPosition back
-- on reset. CalculatorID points at Calculator (0 = no calculator); CalculatorClassName is the
-- simple class name in com.sylelix.calculator ('' = no calculator). The five *Link columns are
-- read but not used by the app and are left NULL.
DROP TABLE IF EXISTS DamageLibraryResult;
CREATE TABLE DamageLibraryResult (
    DamageLibraryID          INTEGER PRIMARY KEY,
    RefNo                    INTEGER NOT NULL,
    DamageMechanismName      TEXT NOT NULL,
    DamageMechanismList      TEXT NOT NULL,
    OriginalPosition         INTEGER NOT NULL,
    SortPosition             INTEGER NOT NULL,
    FromOperatingTemperature INTEGER NOT NULL,
    ToOperatingTemperature   INTEGER NOT NULL,
    Damage                   TEXT NOT NULL,
    DamageTypeID             INTEGER NOT NULL,
    ThinningType             TEXT NOT NULL,
    Calculator               TEXT NOT NULL,
    ShowChart                TEXT NOT NULL,
    Inspection               TEXT NOT NULL,
    Photo                    TEXT NOT NULL,
    CalculatorHelpLink       TEXT,
    ChartPDFLink             TEXT,
    PhotoPDFLink             TEXT,
    MonitoringLink           TEXT,
    InspectionLink           TEXT,
    CalculatorID             INTEGER NOT NULL,
    CalculatorClassName      TEXT NOT NULL
);
INSERT INTO DamageLibraryResult (DamageLibraryID, RefNo, DamageMechanismName, DamageMechanismList,
    OriginalPosition, SortPosition, FromOperatingTemperature, ToOperatingTemperature,
    Damage, DamageTypeID, ThinningType, Calculator, ShowChart, Inspection, Photo,
    CalculatorHelpLink, ChartPDFLink, PhotoPDFLink, MonitoringLink, InspectionLink,
    CalculatorID, CalculatorClassName) VALUES
    ( 1,  1, 'Sulfidation', '1 Sulfidation',  0,  0, 450, 800, 'Internal', 1, 'General', 'True', 'True', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 1, 'Calculator1_Sulfidation'),
    ( 2,  2, 'Wet H2S Damage (HIC/SOHIC)', '2 Wet H2S Damage (HIC/SOHIC)',  1,  1, 32, 300, 'Internal', 4, 'n/a', 'True', 'True', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 2, 'Calculator2_HIC_SOHIC_H2S'),
    ( 3,  2, 'Sulfide Stress Cracking (SSC)', '2 Sulfide Stress Cracking (SSC)',  2,  2, 32, 300, 'Internal', 4, 'n/a', 'True', 'True', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 3, 'Calculator2_SSC'),
    ( 4,  3, 'Naphthenic Acid Corrosion', '3 Naphthenic Acid Corrosion',  3,  3, 350, 750, 'Internal', 1, 'Local', 'False', 'False', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 0, ''),
    ( 5,  4, 'High Temperature H2/H2S Corrosion', '4 High Temperature H2/H2S Corrosion',  4,  4, 450, 900, 'Internal', 1, 'General', 'True', 'True', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 4, 'Calculator4_High_Temperature'),
    ( 6,  5, 'Polythionic Acid Stress Corrosion Cracking', '5 Polythionic Acid Stress Corrosion Cracking',  5,  5, 750, 1500, 'Internal', 3, 'n/a', 'True', 'True', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 5, 'Calculator5_PTA_SSC'),
    ( 7,  6, 'Ammonium Chloride Corrosion', '6 Ammonium Chloride Corrosion',  6,  6, 32, 400, 'Internal', 2, 'Local', 'False', 'False', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 0, ''),
    ( 8,  7, 'Alkaline Sour Water Corrosion', '7 Alkaline Sour Water Corrosion',  7,  7, 32, 300, 'Internal', 1, 'Local', 'True', 'True', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 6, 'Calculator7_ASW'),
    ( 9,  8, 'Hydrofluoric Acid Corrosion', '8 Hydrofluoric Acid Corrosion',  8,  8, 32, 350, 'Internal', 1, 'Local/General', 'False', 'False', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 0, ''),
    (10,  9, 'Hydrochloric Acid (HCl) Corrosion', '9 Hydrochloric Acid (HCl) Corrosion',  9,  9, 32, 225, 'Internal', 1, 'Local/General', 'True', 'True', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 7, 'Calculator9_HCI_Acid_Corrosion'),
    (11, 10, 'High Temperature Hydrogen Attack (HTHA)', '10 High Temperature Hydrogen Attack (HTHA)', 10, 10, 300, 1500, 'Internal', 4, 'n/a', 'True', 'True', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 8, 'Calculator10_High_Temperature'),
    (12, 11, 'Oxidation', '11 Oxidation', 11, 11, 600, 2100, 'Both', 1, 'General', 'True', 'True', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 9, 'Calculator11_Oxidation'),
    (13, 12, 'Carburization', '12 Carburization', 12, 12, 1100, 2100, 'Internal', 7, 'n/a', 'False', 'False', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 0, ''),
    (14, 13, 'Sour Water Corrosion (Acidic)', '13 Sour Water Corrosion (Acidic)', 13, 13, 100, 225, 'Internal', 1, 'Local/General', 'True', 'True', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 10, 'Calculator13_SourWater'),
    (15, 14, 'Phenol (Carbolic Acid) Corrosion', '14 Phenol (Carbolic Acid) Corrosion', 14, 14, 250, 700, 'Internal', 1, 'Local/General', 'False', 'False', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 0, ''),
    (16, 15, 'Phosphoric Acid Corrosion', '15 Phosphoric Acid Corrosion', 15, 15, 32, 400, 'Internal', 1, 'Local/General', 'False', 'False', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 0, ''),
    (17, 16, 'Low Alloy Steel Temper Embrittlement', '16 Low Alloy Steel Temper Embrittlement', 16, 16, 650, 1070, 'Both', 6, 'n/a', 'True', 'True', 'True', 'False', NULL, NULL, NULL, NULL, NULL, 11, 'Calculator16_Low_Alloy_Steel'),
    (18, 17, 'Creep and Stress Rupture', '17 Creep and Stress Rupture', 17, 17, 700, 2100, 'Both', 8, 'n/a', 'False', 'False', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 0, ''),
    (19, 18, 'Caustic Stress Corrosion Cracking', '18 Caustic Stress Corrosion Cracking', 18, 18, 20, 280, 'Internal', 3, 'n/a', 'True', 'True', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 12, 'Calculator18_Caustic_SSC'),
    (20, 19, 'Caustic Corrosion', '19 Caustic Corrosion', 19, 19, 150, 800, 'Internal', 1, 'Local', 'False', 'False', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 0, ''),
    (21, 20, 'Ammonia Stress Corrosion Cracking', '20 Ammonia Stress Corrosion Cracking', 20, 20, -50, 300, 'Internal', 3, 'n/a', 'False', 'False', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 0, ''),
    (22, 21, 'Alkaline Carbonate Stress Corrosion Cracking', '21 Alkaline Carbonate Stress Corrosion Cracking', 21, 21, 32, 300, 'Internal', 3, 'n/a', 'True', 'True', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 13, 'Calculator21_ACSSC'),
    (23, 22, 'Amine Stress Corrosion Cracking', '22 Amine Stress Corrosion Cracking', 22, 22, 32, 300, 'Internal', 3, 'n/a', 'True', 'True', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 14, 'Calculator22_Amine_SSC'),
    (24, 23, 'Chloride Stress Corrosion Cracking', '23 Chloride Stress Corrosion Cracking', 23, 23, 20, 400, 'Internal', 3, 'n/a', 'True', 'True', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 15, 'Calculator23_Chloride_SCC'),
    (25, 24, 'Ethanol Stress Corrosion Cracking', '24 Ethanol Stress Corrosion Cracking', 24, 24, 32, 150, 'Internal', 3, 'n/a', 'False', 'False', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 0, ''),
    (26, 25, 'Sulfate Stress Corrosion Cracking', '25 Sulfate Stress Corrosion Cracking', 25, 25, 32, 200, 'Internal', 3, 'n/a', 'False', 'False', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 0, ''),
    (27, 26, 'Hydrogen Embrittlement', '26 Hydrogen Embrittlement', 26, 26, -100, 300, 'Both', 4, 'n/a', 'False', 'False', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 0, ''),
    (28, 27, 'Liquid Metal Embrittlement', '27 Liquid Metal Embrittlement', 27, 27, 0, 0, 'Both', 6, 'n/a', 'False', 'False', 'True', 'False', NULL, NULL, NULL, NULL, NULL, 0, ''),
    (29, 28, 'Reheat Cracking', '28 Reheat Cracking', 28, 28, 750, 1500, 'Both', 5, 'n/a', 'False', 'False', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 0, ''),
    (30, 29, 'Dissimilar Metal Weld Cracking', '29 Dissimilar Metal Weld Cracking', 29, 29, 500, 1800, 'Both', 5, 'n/a', 'False', 'False', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 0, ''),
    (31, 30, 'Thermal Fatigue', '30 Thermal Fatigue', 30, 30, 0, 0, 'Both', 5, 'n/a', 'False', 'False', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 0, ''),
    (32, 31, 'Brittle Fracture', '31 Brittle Fracture', 31, 31, -100, 1100, 'Both', 5, 'n/a', 'True', 'True', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 16, 'Calculator31_Brittle_Fracture'),
    (33, 32, 'Sigma Phase Embrittlement', '32 Sigma Phase Embrittlement', 32, 32, 1000, 1700, 'Both', 6, 'n/a', 'True', 'True', 'True', 'False', NULL, NULL, NULL, NULL, NULL, 17, 'Calculator32_Sigma_Phase'),
    (34, 33, '885F Embrittlement', '33 885F Embrittlement', 33, 33, 600, 1000, 'Both', 6, 'n/a', 'True', 'True', 'True', 'False', NULL, NULL, NULL, NULL, NULL, 18, 'Calculator33_885_Embrittlement'),
    (35, 34, 'Strain Aging', '34 Strain Aging', 34, 34, 300, 700, 'Both', 6, 'n/a', 'False', 'False', 'True', 'False', NULL, NULL, NULL, NULL, NULL, 0, ''),
    (36, 35, 'Titanium Hydriding', '35 Titanium Hydriding', 35, 35, 165, 600, 'Internal', 4, 'n/a', 'False', 'False', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 0, ''),
    (37, 36, 'Sulfuric Acid Corrosion', '36 Sulfuric Acid Corrosion', 36, 36, 42, 200, 'Internal', 1, 'Local/General', 'True', 'True', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 19, 'Calculator36_Sulfuric_Acid_Corrosion'),
    (38, 37, 'Flue Gas Dew Point Corrosion', '37 Flue Gas Dew Point Corrosion', 37, 37, 32, 300, 'Both', 1, 'Local/General', 'False', 'False', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 0, ''),
    (39, 38, 'Fuel Ash Corrosion', '38 Fuel Ash Corrosion', 38, 38, 1000, 2100, 'External', 1, 'Local/General', 'False', 'False', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 0, ''),
    (40, 39, 'Organic Acid Corrosion', '39 Organic Acid Corrosion', 39, 39, 32, 300, 'Internal', 1, 'General', 'False', 'False', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 0, ''),
    (41, 40, 'HF Hydrogen Induced Cracking (HIC/SOHIC)', '40 HF Hydrogen Induced Cracking (HIC/SOHIC)', 40, 40, 32, 300, 'Internal', 4, 'n/a', 'True', 'True', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 20, 'Calculator40_HIC_SOHIC_HF'),
    (42, 40, 'HF Hydrogen Stress Cracking', '40 HF Hydrogen Stress Cracking', 41, 41, 32, 300, 'Internal', 4, 'n/a', 'True', 'True', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 21, 'Calculator40_HSC'),
    (43, 41, 'Metal Dusting', '41 Metal Dusting', 42, 42, 900, 1500, 'Internal', 2, 'Local', 'False', 'False', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 0, ''),
    (44, 42, 'CO2 Corrosion', '42 CO2 Corrosion', 43, 43, 32, 400, 'Internal', 1, 'Local/General', 'False', 'False', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 0, ''),
    (45, 43, 'Boiler Water Condensate Corrosion', '43 Boiler Water Condensate Corrosion', 44, 44, 100, 650, 'Internal', 1, 'Local/General', 'False', 'False', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 0, ''),
    (46, 44, 'Cooling Water Corrosion', '44 Cooling Water Corrosion', 45, 45, 32, 200, 'Internal', 1, 'Local/General', 'False', 'False', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 0, ''),
    (47, 45, 'Amine Corrosion', '45 Amine Corrosion', 46, 46, 100, 350, 'Internal', 1, 'Local/General', 'True', 'True', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 22, 'Calculator45_Amine_Corrosion'),
    (48, 46, 'Corrosion Under Insulation (CUI)', '46 Corrosion Under Insulation (CUI)', 47, 47, 10, 350, 'External', 1, 'Local', 'True', 'True', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 23, 'Calculator46_Corrosion_CUI'),
    (49, 46, 'Stress Corrosion Cracking Under Insulation', '46 Stress Corrosion Cracking Under Insulation', 48, 48, 10, 350, 'External', 3, 'n/a', 'True', 'True', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 24, 'Calculator46_Cracking_CUI'),
    (50, 47, 'Atmospheric Corrosion', '47 Atmospheric Corrosion', 49, 49, 10, 250, 'External', 1, 'Local/General', 'True', 'True', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 25, 'Calculator47_Atmospheric_Corrosion'),
    (51, 47, 'Atmospheric Stress Corrosion Cracking', '47 Atmospheric Stress Corrosion Cracking', 50, 50, 10, 350, 'External', 3, 'n/a', 'True', 'True', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 26, 'Calculator47_Atmospheric_Cracking'),
    (52, 48, 'Microbiologically Influenced Corrosion (MIC)', '48 Microbiologically Influenced Corrosion (MIC)', 51, 51, 32, 235, 'Both', 2, 'Local', 'False', 'False', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 0, ''),
    (53, 49, 'Galvanic Corrosion', '49 Galvanic Corrosion', 52, 52, 0, 0, 'Both', 2, 'Local', 'False', 'False', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 0, ''),
    (54, 50, 'Erosion/Erosion-Corrosion', '50 Erosion/Erosion-Corrosion', 53, 53, 0, 0, 'Internal', 1, 'Local', 'False', 'False', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 0, ''),
    (55, 51, 'Cavitation', '51 Cavitation', 54, 54, 0, 0, 'Internal', 2, 'Local', 'False', 'False', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 0, ''),
    (56, 52, 'Mechanical Fatigue', '52 Mechanical Fatigue', 55, 55, 0, 0, 'Both', 5, 'n/a', 'False', 'False', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 0, ''),
    (57, 53, 'Vibration-Induced Fatigue', '53 Vibration-Induced Fatigue', 56, 56, 0, 0, 'Both', 5, 'n/a', 'False', 'False', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 0, ''),
    (58, 54, 'Corrosion Fatigue', '54 Corrosion Fatigue', 57, 57, 32, 600, 'Both', 5, 'n/a', 'False', 'False', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 0, ''),
    (59, 55, 'Short-Term Overheating - Stress Rupture', '55 Short-Term Overheating - Stress Rupture', 58, 58, 800, 2100, 'Both', 8, 'n/a', 'False', 'False', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 0, ''),
    (60, 56, 'Steam Blanketing', '56 Steam Blanketing', 59, 59, 400, 1200, 'Internal', 8, 'n/a', 'False', 'False', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 0, ''),
    (61, 57, 'Thermal Shock', '57 Thermal Shock', 60, 60, 0, 0, 'Both', 5, 'n/a', 'False', 'False', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 0, ''),
    (62, 58, 'Soil Corrosion', '58 Soil Corrosion', 61, 61, 32, 300, 'External', 1, 'Local/General', 'True', 'True', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 27, 'Calculator58_Soil_Corrosion'),
    (63, 59, 'Graphitic Corrosion', '59 Graphitic Corrosion', 62, 62, 32, 200, 'Both', 1, 'General', 'False', 'False', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 0, ''),
    (64, 60, 'Dealloying', '60 Dealloying', 63, 63, 32, 300, 'Internal', 1, 'Local/General', 'False', 'False', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 0, ''),
    (65, 61, 'Graphitization', '61 Graphitization', 64, 64, 800, 1100, 'Both', 7, 'n/a', 'False', 'False', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 0, ''),
    (66, 62, 'Softening (Spheroidization)', '62 Softening (Spheroidization)', 65, 65, 850, 1400, 'Both', 7, 'n/a', 'False', 'False', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 0, ''),
    (67, 63, 'Decarburization', '63 Decarburization', 66, 66, 800, 2100, 'Both', 7, 'n/a', 'False', 'False', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 0, ''),
    (68, 64, 'Nitriding', '64 Nitriding', 67, 67, 600, 1900, 'Internal', 7, 'n/a', 'False', 'False', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 0, ''),
    (69, 65, 'Refractory Degradation', '65 Refractory Degradation', 68, 68, 0, 0, 'Internal', 9, 'n/a', 'False', 'False', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 0, ''),
    (70, 66, 'Intergranular Corrosion', '66 Intergranular Corrosion', 69, 69, 32, 400, 'Internal', 2, 'Local', 'False', 'False', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 0, ''),
    (71, 67, 'Under-Deposit Corrosion', '67 Under-Deposit Corrosion', 70, 70, 32, 400, 'Internal', 2, 'Local', 'False', 'False', 'True', 'True', NULL, NULL, NULL, NULL, NULL, 0, '');

-- ------------------------------------------------------------------------------------------
-- TypeofUnit: the Home "Type of Unit" list (ordered by UnitName). TypeID also names the unit
-- picture asset <TypeID>_TOU.jpg.
DROP TABLE IF EXISTS TypeofUnit;
CREATE TABLE TypeofUnit (
    TypeID   INTEGER PRIMARY KEY,
    UnitName TEXT NOT NULL
);
INSERT INTO TypeofUnit (TypeID, UnitName) VALUES
    ( 1, 'Crude/Vacuum Unit'),
    ( 2, 'Fluid Catalytic Cracking Unit'),
    ( 3, 'Hydroprocessing Unit'),
    ( 4, 'Catalytic Reforming Unit'),
    ( 5, 'Delayed Coking Unit'),
    ( 6, 'Amine Treating Unit'),
    ( 7, 'Sour Water Stripper'),
    ( 8, 'Sulfur Recovery Unit'),
    ( 9, 'HF Alkylation Unit'),
    (10, 'Sulfuric Acid Alkylation Unit'),
    (11, 'Utilities and Offsites');

-- ------------------------------------------------------------------------------------------
-- Corrosion: corrosion loops of each unit. DamageLibraryID is a comma list without spaces of
-- the mechanisms of that loop. CorrosionID is unique.
DROP TABLE IF EXISTS Corrosion;
CREATE TABLE Corrosion (
    CorrosionID     INTEGER PRIMARY KEY,
    CorrosionName   TEXT NOT NULL,
    UnitName        TEXT NOT NULL,
    TypeID          INTEGER NOT NULL,
    DamageLibraryID TEXT NOT NULL
);
INSERT INTO Corrosion (CorrosionID, CorrosionName, UnitName, TypeID, DamageLibraryID) VALUES
    ( 1, 'Desalter and Crude Preheat', 'Crude/Vacuum Unit',  1, '1,4,14,19,52,71'),
    ( 2, 'Atmospheric Tower Overhead', 'Crude/Vacuum Unit',  1, '2,3,7,10,14,28,40,46,54,71'),
    ( 3, 'Atmospheric Furnace and Transfer Line', 'Crude/Vacuum Unit',  1, '1,4,12,18,31,38,39,54,59,69'),
    ( 4, 'Vacuum Tower and Bottoms', 'Crude/Vacuum Unit',  1, '1,4,34,54'),
    ( 5, 'Reactor and Regenerator', 'Fluid Catalytic Cracking Unit',  2, '6,12,13,18,29,30,31,33,34,54,65,66,69'),
    ( 6, 'Main Fractionator and Slurry', 'Fluid Catalytic Cracking Unit',  2, '1,31,54'),
    ( 7, 'Main Fractionator Overhead and Gas Plant', 'Fluid Catalytic Cracking Unit',  2, '2,3,7,8,14,22,46,71'),
    ( 8, 'Flue Gas System', 'Fluid Catalytic Cracking Unit',  2, '6,12,31,38,70'),
    ( 9, 'Reactor Feed/Effluent', 'Hydroprocessing Unit',  3, '1,5,6,11,17,27,29,30'),
    (10, 'Reactor Effluent Air Cooler', 'Hydroprocessing Unit',  3, '2,3,7,8,54,71'),
    (11, 'Fired Heater', 'Hydroprocessing Unit',  3, '5,6,12,18,38,39,59'),
    (12, 'Recycle Gas and Amine Scrubber', 'Hydroprocessing Unit',  3, '2,3,23,47'),
    (13, 'Product Fractionation', 'Hydroprocessing Unit',  3, '1,2,14,71'),
    (14, 'Reactors and Heaters', 'Catalytic Reforming Unit',  4, '11,12,13,17,18,39,43,59,66,67'),
    (15, 'Reactor Effluent and Separator', 'Catalytic Reforming Unit',  4, '7,10,71'),
    (16, 'Catalyst Regenerator', 'Catalytic Reforming Unit',  4, '10,12,24,70'),
    (17, 'Stabilizer Overhead', 'Catalytic Reforming Unit',  4, '7,10,71'),
    (18, 'Coke Drums', 'Delayed Coking Unit',  5, '1,31,35,58,61'),
    (19, 'Coker Heater', 'Delayed Coking Unit',  5, '1,12,13,18,38,39,54,59'),
    (20, 'Fractionator and Overhead', 'Delayed Coking Unit',  5, '1,2,3,7,8,14'),
    (21, 'Blowdown System', 'Delayed Coking Unit',  5, '2,14'),
    (22, 'Amine Absorber and Rich Amine', 'Amine Treating Unit',  6, '2,3,23,47,54'),
    (23, 'Amine Regenerator and Reboiler', 'Amine Treating Unit',  6, '2,14,23,44,47'),
    (24, 'Lean Amine and Reclaimer', 'Amine Treating Unit',  6, '23,46,47'),
    (25, 'Sour Water Feed and Stripper', 'Sour Water Stripper',  7, '2,3,7,8,14,36,44,54'),
    (26, 'Stripper Overhead', 'Sour Water Stripper',  7, '2,8,14'),
    (27, 'Reaction Furnace and Waste Heat Boiler', 'Sulfur Recovery Unit',  8, '1,12,31,45,60,69'),
    (28, 'Converters and Condensers', 'Sulfur Recovery Unit',  8, '1,37,38'),
    (29, 'Tail Gas Treating', 'Sulfur Recovery Unit',  8, '2,3,14,23,47'),
    (30, 'Incinerator and Stack', 'Sulfur Recovery Unit',  8, '12,38,69'),
    (31, 'Reactor and Acid Settler', 'HF Alkylation Unit',  9, '9,41,42'),
    (32, 'Isostripper and Acid Regenerator', 'HF Alkylation Unit',  9, '9,41,42'),
    (33, 'Acid Relief Neutralizer', 'HF Alkylation Unit',  9, '19,20'),
    (34, 'Product Treating', 'HF Alkylation Unit',  9, '9,19'),
    (35, 'Contactor and Acid Settler', 'Sulfuric Acid Alkylation Unit', 10, '37,54'),
    (36, 'Spent Acid and Acid Regeneration', 'Sulfuric Acid Alkylation Unit', 10, '37,38'),
    (37, 'Caustic and Water Wash', 'Sulfuric Acid Alkylation Unit', 10, '19,20,37'),
    (38, 'Boiler Feed Water and Condensate', 'Utilities and Offsites', 11, '19,20,44,45,54,55,58,59,60'),
    (39, 'Cooling Water System', 'Utilities and Offsites', 11, '21,24,26,46,52,53,55,63,64,71'),
    (40, 'Tanks and Buried Piping', 'Utilities and Offsites', 11, '21,25,52,53,62,63');

-- ------------------------------------------------------------------------------------------
-- DamageTOU: mechanisms of each unit = the mechanisms of its corrosion loops plus those that
-- apply to every unit (32, 48, 49, 50, 51, 56, 57).
DROP TABLE IF EXISTS DamageTOU;
CREATE TABLE DamageTOU (
    TypeID          INTEGER NOT NULL,
    DamageLibraryID INTEGER NOT NULL
);
-- 1 Crude/Vacuum Unit
INSERT INTO DamageTOU (TypeID, DamageLibraryID) VALUES
    (1, 1), (1, 2), (1, 3), (1, 4), (1, 7), (1, 10), (1, 12), (1, 14), (1, 18), (1, 19),
    (1, 28), (1, 31), (1, 32), (1, 34), (1, 38), (1, 39), (1, 40), (1, 46), (1, 48), (1, 49),
    (1, 50), (1, 51), (1, 52), (1, 54), (1, 56), (1, 57), (1, 59), (1, 69), (1, 71);
-- 2 Fluid Catalytic Cracking Unit
INSERT INTO DamageTOU (TypeID, DamageLibraryID) VALUES
    (2, 1), (2, 2), (2, 3), (2, 6), (2, 7), (2, 8), (2, 12), (2, 13), (2, 14), (2, 18),
    (2, 22), (2, 29), (2, 30), (2, 31), (2, 32), (2, 33), (2, 34), (2, 38), (2, 46), (2, 48),
    (2, 49), (2, 50), (2, 51), (2, 54), (2, 56), (2, 57), (2, 65), (2, 66), (2, 69), (2, 70),
    (2, 71);
-- 3 Hydroprocessing Unit
INSERT INTO DamageTOU (TypeID, DamageLibraryID) VALUES
    (3, 1), (3, 2), (3, 3), (3, 5), (3, 6), (3, 7), (3, 8), (3, 11), (3, 12), (3, 14),
    (3, 17), (3, 18), (3, 23), (3, 27), (3, 29), (3, 30), (3, 32), (3, 38), (3, 39), (3, 47),
    (3, 48), (3, 49), (3, 50), (3, 51), (3, 54), (3, 56), (3, 57), (3, 59), (3, 71);
-- 4 Catalytic Reforming Unit
INSERT INTO DamageTOU (TypeID, DamageLibraryID) VALUES
    (4, 7), (4, 10), (4, 11), (4, 12), (4, 13), (4, 17), (4, 18), (4, 24), (4, 32), (4, 39),
    (4, 43), (4, 48), (4, 49), (4, 50), (4, 51), (4, 56), (4, 57), (4, 59), (4, 66), (4, 67),
    (4, 70), (4, 71);
-- 5 Delayed Coking Unit
INSERT INTO DamageTOU (TypeID, DamageLibraryID) VALUES
    (5, 1), (5, 2), (5, 3), (5, 7), (5, 8), (5, 12), (5, 13), (5, 14), (5, 18), (5, 31),
    (5, 32), (5, 35), (5, 38), (5, 39), (5, 48), (5, 49), (5, 50), (5, 51), (5, 54), (5, 56),
    (5, 57), (5, 58), (5, 59), (5, 61);
-- 6 Amine Treating Unit
INSERT INTO DamageTOU (TypeID, DamageLibraryID) VALUES
    (6, 2), (6, 3), (6, 14), (6, 23), (6, 32), (6, 44), (6, 46), (6, 47), (6, 48), (6, 49),
    (6, 50), (6, 51), (6, 54), (6, 56), (6, 57);
-- 7 Sour Water Stripper
INSERT INTO DamageTOU (TypeID, DamageLibraryID) VALUES
    (7, 2), (7, 3), (7, 7), (7, 8), (7, 14), (7, 32), (7, 36), (7, 44), (7, 48), (7, 49),
    (7, 50), (7, 51), (7, 54), (7, 56), (7, 57);
-- 8 Sulfur Recovery Unit
INSERT INTO DamageTOU (TypeID, DamageLibraryID) VALUES
    (8, 1), (8, 2), (8, 3), (8, 12), (8, 14), (8, 23), (8, 31), (8, 32), (8, 37), (8, 38),
    (8, 45), (8, 47), (8, 48), (8, 49), (8, 50), (8, 51), (8, 56), (8, 57), (8, 60), (8, 69);
-- 9 HF Alkylation Unit
INSERT INTO DamageTOU (TypeID, DamageLibraryID) VALUES
    (9, 9), (9, 19), (9, 20), (9, 32), (9, 41), (9, 42), (9, 48), (9, 49), (9, 50), (9, 51),
    (9, 56), (9, 57);
-- 10 Sulfuric Acid Alkylation Unit
INSERT INTO DamageTOU (TypeID, DamageLibraryID) VALUES
    (10, 19), (10, 20), (10, 32), (10, 37), (10, 38), (10, 48), (10, 49), (10, 50), (10, 51), (10, 54),
    (10, 56), (10, 57);
-- 11 Utilities and Offsites
INSERT INTO DamageTOU (TypeID, DamageLibraryID) VALUES
    (11, 19), (11, 20), (11, 21), (11, 24), (11, 25), (11, 26), (11, 32), (11, 44), (11, 45), (11, 46),
    (11, 48), (11, 49), (11, 50), (11, 51), (11, 52), (11, 53), (11, 54), (11, 55), (11, 56), (11, 57),
    (11, 58), (11, 59), (11, 60), (11, 62), (11, 63), (11, 64), (11, 71);

-- ------------------------------------------------------------------------------------------
-- MaterialOfConstruction: the Home material list. Home passes the chosen material to a
-- calculator as "AlloyDescription (AlloyCategory)" (just AlloyDescription when the category is
-- NULL) with all spaces removed, and the calculator preselects the entry of its material list
-- that equals it once spaces are removed (ignoring case). Names follow the calculators' lists.
DROP TABLE IF EXISTS MaterialOfConstruction;
CREATE TABLE MaterialOfConstruction (
    MaterialID       INTEGER PRIMARY KEY,
    AlloyDescription TEXT NOT NULL,
    AlloyCategory    TEXT
);
INSERT INTO MaterialOfConstruction (MaterialID, AlloyDescription, AlloyCategory) VALUES
    ( 1, 'Carbon Steel', 'CS'),
    ( 2, 'C-1/2Mo', 'LA'),
    ( 3, '1 1/4Cr-1/2Mo', 'LA'),
    ( 4, '2 1/4Cr-1Mo', 'LA'),
    ( 5, '5Cr-1/2Mo', 'LA'),
    ( 6, '7Cr-1/2Mo', 'LA'),
    ( 7, '9Cr-1Mo', 'LA'),
    ( 8, '12Cr', 'HA: 400 series SS'),
    ( 9, 'Austenitic SS', 'HA: 300 series SS'),
    (10, '304 Series Stainless Steel', 'HA: 300 series SS'),
    (11, '316 Series Stainless Steel', 'HA: 300 series SS'),
    (12, 'Duplex SS', 'HA'),
    (13, 'Alloy 20', 'Ni'),
    (14, 'Alloy 400', 'Ni'),
    (15, 'Alloy 600', 'Ni'),
    (16, 'Alloy 625', 'Ni'),
    (17, 'Alloy 800', 'Ni'),
    (18, 'Alloy 825', 'Ni'),
    (19, 'Alloy B-2', 'Ni'),
    (20, 'Alloy C-276', 'Ni'),
    (21, 'Copper Alloys', NULL),
    (22, 'Titanium', NULL),
    (23, 'Cast Iron', NULL),
    (24, 'Refractory', NULL),
    (25, 'Austenitic SS', 'HA');

-- ------------------------------------------------------------------------------------------
-- DamageMaterial: the mechanisms each material is susceptible to.
DROP TABLE IF EXISTS DamageMaterial;
CREATE TABLE DamageMaterial (
    MaterialID      INTEGER NOT NULL,
    DamageLibraryID INTEGER NOT NULL
);
-- 1 Carbon Steel (CS)
INSERT INTO DamageMaterial (MaterialID, DamageLibraryID) VALUES
    (1, 1), (1, 2), (1, 3), (1, 4), (1, 5), (1, 7), (1, 8), (1, 9), (1, 10), (1, 11),
    (1, 12), (1, 13), (1, 14), (1, 15), (1, 16), (1, 18), (1, 19), (1, 20), (1, 21), (1, 22),
    (1, 23), (1, 25), (1, 27), (1, 28), (1, 30), (1, 31), (1, 32), (1, 35), (1, 37), (1, 38),
    (1, 39), (1, 40), (1, 41), (1, 42), (1, 44), (1, 45), (1, 46), (1, 47), (1, 48), (1, 50),
    (1, 52), (1, 53), (1, 54), (1, 55), (1, 56), (1, 57), (1, 58), (1, 59), (1, 60), (1, 61),
    (1, 62), (1, 65), (1, 66), (1, 67), (1, 68), (1, 71);
-- 25 Austenitic SS (HA), as the CUI cracking calculator names it
INSERT INTO DamageMaterial (MaterialID, DamageLibraryID) VALUES
    (25, 49);
-- 2 C-1/2Mo (LA)
INSERT INTO DamageMaterial (MaterialID, DamageLibraryID) VALUES
    (2, 1), (2, 2), (2, 3), (2, 4), (2, 5), (2, 7), (2, 10), (2, 11), (2, 12), (2, 13),
    (2, 14), (2, 18), (2, 19), (2, 23), (2, 27), (2, 28), (2, 29), (2, 30), (2, 31), (2, 32),
    (2, 35), (2, 38), (2, 39), (2, 40), (2, 42), (2, 43), (2, 44), (2, 47), (2, 48), (2, 50),
    (2, 52), (2, 53), (2, 54), (2, 55), (2, 56), (2, 57), (2, 58), (2, 59), (2, 60), (2, 61),
    (2, 65), (2, 66), (2, 67), (2, 68), (2, 71);
-- 3 1 1/4Cr-1/2Mo (LA)
INSERT INTO DamageMaterial (MaterialID, DamageLibraryID) VALUES
    (3, 1), (3, 3), (3, 4), (3, 5), (3, 7), (3, 10), (3, 11), (3, 12), (3, 13), (3, 14),
    (3, 17), (3, 18), (3, 19), (3, 23), (3, 27), (3, 28), (3, 29), (3, 30), (3, 31), (3, 32),
    (3, 38), (3, 39), (3, 40), (3, 42), (3, 43), (3, 44), (3, 47), (3, 48), (3, 50), (3, 52),
    (3, 53), (3, 54), (3, 55), (3, 56), (3, 57), (3, 58), (3, 59), (3, 60), (3, 61), (3, 66),
    (3, 67), (3, 68), (3, 71);
-- 4 2 1/4Cr-1Mo (LA)
INSERT INTO DamageMaterial (MaterialID, DamageLibraryID) VALUES
    (4, 1), (4, 3), (4, 4), (4, 5), (4, 7), (4, 10), (4, 11), (4, 12), (4, 13), (4, 14),
    (4, 17), (4, 18), (4, 19), (4, 23), (4, 27), (4, 28), (4, 29), (4, 30), (4, 31), (4, 32),
    (4, 38), (4, 39), (4, 40), (4, 42), (4, 43), (4, 44), (4, 47), (4, 48), (4, 50), (4, 52),
    (4, 53), (4, 54), (4, 55), (4, 56), (4, 57), (4, 58), (4, 59), (4, 60), (4, 61), (4, 66),
    (4, 67), (4, 68), (4, 71);
-- 5 5Cr-1/2Mo (LA)
INSERT INTO DamageMaterial (MaterialID, DamageLibraryID) VALUES
    (5, 1), (5, 3), (5, 4), (5, 5), (5, 7), (5, 10), (5, 12), (5, 13), (5, 18), (5, 27),
    (5, 28), (5, 29), (5, 30), (5, 31), (5, 32), (5, 38), (5, 39), (5, 40), (5, 43), (5, 44),
    (5, 48), (5, 50), (5, 52), (5, 53), (5, 54), (5, 55), (5, 56), (5, 57), (5, 58), (5, 59),
    (5, 60), (5, 61), (5, 66), (5, 67), (5, 68), (5, 71);
-- 6 7Cr-1/2Mo (LA)
INSERT INTO DamageMaterial (MaterialID, DamageLibraryID) VALUES
    (6, 1), (6, 3), (6, 4), (6, 5), (6, 7), (6, 10), (6, 12), (6, 13), (6, 18), (6, 27),
    (6, 28), (6, 29), (6, 30), (6, 31), (6, 32), (6, 38), (6, 39), (6, 40), (6, 43), (6, 44),
    (6, 48), (6, 50), (6, 52), (6, 53), (6, 54), (6, 55), (6, 56), (6, 57), (6, 58), (6, 59),
    (6, 60), (6, 61), (6, 66), (6, 67), (6, 68), (6, 71);
-- 7 9Cr-1Mo (LA)
INSERT INTO DamageMaterial (MaterialID, DamageLibraryID) VALUES
    (7, 1), (7, 3), (7, 4), (7, 5), (7, 7), (7, 10), (7, 12), (7, 13), (7, 18), (7, 27),
    (7, 28), (7, 29), (7, 30), (7, 31), (7, 32), (7, 38), (7, 39), (7, 40), (7, 43), (7, 44),
    (7, 48), (7, 50), (7, 52), (7, 53), (7, 54), (7, 55), (7, 56), (7, 57), (7, 58), (7, 59),
    (7, 60), (7, 61), (7, 66), (7, 67), (7, 68), (7, 71);
-- 8 12Cr (HA: 400 series SS)
INSERT INTO DamageMaterial (MaterialID, DamageLibraryID) VALUES
    (8, 1), (8, 3), (8, 4), (8, 5), (8, 7), (8, 10), (8, 12), (8, 13), (8, 18), (8, 27),
    (8, 28), (8, 31), (8, 33), (8, 34), (8, 38), (8, 39), (8, 43), (8, 52), (8, 53), (8, 54),
    (8, 55), (8, 56), (8, 57), (8, 58), (8, 59), (8, 61), (8, 68), (8, 71);
-- 9 Austenitic SS (HA: 300 series SS)
INSERT INTO DamageMaterial (MaterialID, DamageLibraryID) VALUES
    (9, 1), (9, 4), (9, 5), (9, 6), (9, 7), (9, 10), (9, 12), (9, 13), (9, 15), (9, 16),
    (9, 18), (9, 19), (9, 20), (9, 24), (9, 28), (9, 29), (9, 30), (9, 31), (9, 33), (9, 38),
    (9, 39), (9, 43), (9, 46), (9, 47), (9, 49), (9, 51), (9, 52), (9, 53), (9, 54), (9, 55),
    (9, 56), (9, 57), (9, 58), (9, 59), (9, 61), (9, 68), (9, 70), (9, 71);
-- 10 304 Series Stainless Steel (HA: 300 series SS)
INSERT INTO DamageMaterial (MaterialID, DamageLibraryID) VALUES
    (10, 1), (10, 4), (10, 5), (10, 6), (10, 7), (10, 10), (10, 12), (10, 13), (10, 15), (10, 16),
    (10, 18), (10, 19), (10, 20), (10, 24), (10, 28), (10, 29), (10, 30), (10, 31), (10, 33), (10, 37),
    (10, 38), (10, 39), (10, 43), (10, 46), (10, 47), (10, 49), (10, 51), (10, 52), (10, 53), (10, 54),
    (10, 55), (10, 56), (10, 57), (10, 58), (10, 59), (10, 61), (10, 68), (10, 70), (10, 71);
-- 11 316 Series Stainless Steel (HA: 300 series SS)
INSERT INTO DamageMaterial (MaterialID, DamageLibraryID) VALUES
    (11, 1), (11, 5), (11, 6), (11, 7), (11, 10), (11, 12), (11, 13), (11, 15), (11, 16), (11, 18),
    (11, 19), (11, 20), (11, 24), (11, 28), (11, 29), (11, 30), (11, 31), (11, 33), (11, 37), (11, 38),
    (11, 39), (11, 43), (11, 46), (11, 47), (11, 49), (11, 51), (11, 52), (11, 53), (11, 54), (11, 55),
    (11, 56), (11, 57), (11, 58), (11, 59), (11, 61), (11, 68), (11, 70), (11, 71);
-- 12 Duplex SS (HA)
INSERT INTO DamageMaterial (MaterialID, DamageLibraryID) VALUES
    (12, 7), (12, 24), (12, 27), (12, 31), (12, 33), (12, 34), (12, 53), (12, 54), (12, 55), (12, 56),
    (12, 57), (12, 61), (12, 70);
-- 13 Alloy 20 (Ni)
INSERT INTO DamageMaterial (MaterialID, DamageLibraryID) VALUES
    (13, 10), (13, 16), (13, 31), (13, 37), (13, 53), (13, 54), (13, 55), (13, 56), (13, 57), (13, 61),
    (13, 70);
-- 14 Alloy 400 (Ni)
INSERT INTO DamageMaterial (MaterialID, DamageLibraryID) VALUES
    (14, 7), (14, 9), (14, 10), (14, 28), (14, 31), (14, 53), (14, 54), (14, 55), (14, 56), (14, 57),
    (14, 61), (14, 64);
-- 15 Alloy 600 (Ni)
INSERT INTO DamageMaterial (MaterialID, DamageLibraryID) VALUES
    (15, 6), (15, 30), (15, 31), (15, 43), (15, 53), (15, 54), (15, 55), (15, 56), (15, 57), (15, 61),
    (15, 70);
-- 16 Alloy 625 (Ni)
INSERT INTO DamageMaterial (MaterialID, DamageLibraryID) VALUES
    (16, 7), (16, 10), (16, 31), (16, 53), (16, 54), (16, 55), (16, 56), (16, 57), (16, 61);
-- 17 Alloy 800 (Ni)
INSERT INTO DamageMaterial (MaterialID, DamageLibraryID) VALUES
    (17, 6), (17, 12), (17, 13), (17, 18), (17, 31), (17, 39), (17, 43), (17, 53), (17, 54), (17, 55),
    (17, 56), (17, 57), (17, 59), (17, 61), (17, 70);
-- 18 Alloy 825 (Ni)
INSERT INTO DamageMaterial (MaterialID, DamageLibraryID) VALUES
    (18, 7), (18, 10), (18, 31), (18, 53), (18, 54), (18, 55), (18, 56), (18, 57), (18, 61), (18, 70);
-- 19 Alloy B-2 (Ni)
INSERT INTO DamageMaterial (MaterialID, DamageLibraryID) VALUES
    (19, 10), (19, 31), (19, 37), (19, 53), (19, 54), (19, 55), (19, 56), (19, 57), (19, 61);
-- 20 Alloy C-276 (Ni)
INSERT INTO DamageMaterial (MaterialID, DamageLibraryID) VALUES
    (20, 7), (20, 10), (20, 31), (20, 37), (20, 53), (20, 54), (20, 55), (20, 56), (20, 57), (20, 61);
-- 21 Copper Alloys
INSERT INTO DamageMaterial (MaterialID, DamageLibraryID) VALUES
    (21, 9), (21, 21), (21, 26), (21, 28), (21, 31), (21, 45), (21, 46), (21, 52), (21, 53), (21, 54),
    (21, 55), (21, 56), (21, 57), (21, 58), (21, 61), (21, 64);
-- 22 Titanium
INSERT INTO DamageMaterial (MaterialID, DamageLibraryID) VALUES
    (22, 7), (22, 31), (22, 36), (22, 53), (22, 54), (22, 55), (22, 56), (22, 57), (22, 61);
-- 23 Cast Iron
INSERT INTO DamageMaterial (MaterialID, DamageLibraryID) VALUES
    (23, 31), (23, 52), (23, 53), (23, 54), (23, 55), (23, 56), (23, 57), (23, 61), (23, 63), (23, 64);
-- 24 Refractory
INSERT INTO DamageMaterial (MaterialID, DamageLibraryID) VALUES
    (24, 69);

COMMIT;
