-- Makes vision3.db, shipped inside vision3.zip: the app's saved filters and favourites.
CREATE TABLE android_metadata (locale TEXT DEFAULT 'en_US');
INSERT INTO android_metadata VALUES ('en_US');

-- A saved filter opens the document that the data service answers for dtid, service and value.
CREATE TABLE cbpda_filter (
    id INTEGER PRIMARY KEY,
    name TEXT NOT NULL,
    dtid INTEGER NOT NULL,
    service TEXT NOT NULL,
    value TEXT NOT NULL
);

-- A search for "Quran" in all Islamic apps (dtid 483 = EnumDocumentType.AA_THEMEISLAMIC__GA_FF).
INSERT INTO cbpda_filter VALUES (1, 'Quran apps', 483, 'NetActionAppFilter', 'All===1======Quran===');

-- A favourite: a saved document (JSON) of type dtid, listed under the group type of its family.
CREATE TABLE cbpda_favorite (
    id INTEGER PRIMARY KEY,
    idgroup INTEGER NOT NULL,
    dtid INTEGER NOT NULL,
    title TEXT,
    document TEXT NOT NULL
);
