-- Source of src/main/assets/data/psdb, the database that DataBaseHelper copies on first launch.
-- Rebuild with: sh src/main/sql/make-psdb.sh
-- user_version must stay 0 or 1 (DataBaseHelper is version 1; higher makes Android throw on downgrade).

PRAGMA user_version = 1;

BEGIN TRANSACTION;

CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('en_US');

-- Key/value settings, all values stored as text.
-- Read: SELECT _name,_value FROM config WHERE _name=?   Write: UPDATE config SET _value=? WHERE _name=?
-- The setters UPDATE, and INSERT a key that has no row yet.
CREATE TABLE config (
  _name  TEXT NOT NULL UNIQUE,
  _value TEXT
);

INSERT INTO config (_name, _value) VALUES
  ('ap_year',           '2030'),  -- approved year (KeyKeeper lifespan check)
  ('installed_vcode',   '22'),    -- rewritten on first run from the package versionCode
  ('update_vcode',      '0'),     -- latest version from remote config
  ('forced_vcode',      '0'),     -- versions below it must update (remote config)
  ('forced',            'false'), -- forced update
  ('delay',             '4'),     -- interstitial pacing
  ('dvm_active',        'false'),
  ('fb_analytics',      'true'),
  ('g_analytics',       'true'),  -- analytics on/off (remote config)
  ('google_analytics',  'true'),
  ('active_index',      '1'),     -- current mushaf page (PSViewer)
  ('active_surah',      '1'),     -- PSViewer
  ('active_trans',      '1'),     -- TranslationActivity
  ('quick_toolbar',     'true'),
  ('sound_on',          'true'),
  ('custom_brightness', 'false'),
  ('night_mode',        'false'),
  ('blue_filter',       'false'),
  ('reflaction',        'true'),  -- (sic)
  ('brightness_level',  '50'),
  ('custom_font',       'false'),
  ('font_size',         '1');     -- 0..3

-- Surah list, read in rowid order. _id is the surah's place in this app (1..5), not its Quran number.
CREATE TABLE surah_index (
  _id          INTEGER PRIMARY KEY,
  _arabic_name TEXT NOT NULL,
  _eng_name    TEXT NOT NULL,
  _ayat        INTEGER,
  _ruku        INTEGER,
  _nazuli      INTEGER,  -- revelation order
  _place_en    TEXT,
  _place_ar    TEXT,     -- Urdu, shown with the katib font
  _qurani      INTEGER   -- surah number in the mushaf
);

INSERT INTO surah_index (_id, _arabic_name, _eng_name, _ayat, _ruku, _nazuli, _place_en, _place_ar, _qurani) VALUES
  (1, 'يس',      'Yasin',       83, 5, 41, 'Makki',  'مکی',  36),
  (2, 'الرحمن',  'Ar-Rahman',   78, 3, 97, 'Madani', 'مدنی', 55),
  (3, 'الواقعة', 'Al-Waqi''ah', 96, 3, 46, 'Makki',  'مکی',  56),
  (4, 'الملك',   'Al-Mulk',     30, 2, 77, 'Makki',  'مکی',  67),
  (5, 'المزمل',  'Al-Muzzammil', 20, 2, 3, 'Makki',  'مکی',  73);

-- Ayah text with translations. Read with WHERE _surah=? and no ORDER BY, so rowid order = ayah order.
CREATE TABLE punj_surah (
  _id      INTEGER PRIMARY KEY,
  _surah   INTEGER NOT NULL,  -- surah_index._id
  _arabic  TEXT NOT NULL,
  _urdu    TEXT NOT NULL,
  _english TEXT NOT NULL
);

INSERT INTO punj_surah (_surah, _arabic, _urdu, _english) VALUES
  -- 1 Yasin 36:1-4
  (1, 'يسٓ', 'یٰسٓ', 'Ya Sin.'),
  (1, 'وَالْقُرْآنِ الْحَكِيمِ', 'قسم ہے حکمت والے قرآن کی', 'By the Quran, full of wisdom,'),
  (1, 'إِنَّكَ لَمِنَ الْمُرْسَلِينَ', 'کہ بے شک آپ رسولوں میں سے ہیں', 'you are surely one of the messengers,'),
  (1, 'عَلَىٰ صِرَاطٍ مُسْتَقِيمٍ', 'سیدھے راستے پر', 'on a straight path.'),
  -- 2 Ar-Rahman 55:1-4
  (2, 'الرَّحْمَٰنُ', 'رحمٰن نے', 'The Most Merciful'),
  (2, 'عَلَّمَ الْقُرْآنَ', 'قرآن سکھایا', 'taught the Quran.'),
  (2, 'خَلَقَ الْإِنْسَانَ', 'انسان کو پیدا کیا', 'He created man'),
  (2, 'عَلَّمَهُ الْبَيَانَ', 'اسے بات کرنا سکھایا', 'and taught him clear speech.'),
  -- 3 Al-Waqi'ah 56:1-4
  (3, 'إِذَا وَقَعَتِ الْوَاقِعَةُ', 'جب ہونے والی (قیامت) واقع ہو جائے گی', 'When the Event comes to pass,'),
  (3, 'لَيْسَ لِوَقْعَتِهَا كَاذِبَةٌ', 'اس کے واقع ہونے کو کوئی جھٹلانے والا نہیں', 'no one will deny that it has come.'),
  (3, 'خَافِضَةٌ رَافِعَةٌ', 'وہ کسی کو پست کرنے والی اور کسی کو بلند کرنے والی ہوگی', 'It will bring some low and raise others high.'),
  (3, 'إِذَا رُجَّتِ الْأَرْضُ رَجًّا', 'جب زمین سخت ہلا دی جائے گی', 'When the earth is shaken with a violent shaking,'),
  -- 4 Al-Mulk 67:1-3
  (4, 'تَبَارَكَ الَّذِي بِيَدِهِ الْمُلْكُ وَهُوَ عَلَىٰ كُلِّ شَيْءٍ قَدِيرٌ', 'بڑی برکت والا ہے وہ جس کے ہاتھ میں بادشاہی ہے، اور وہ ہر چیز پر قادر ہے', 'Blessed is He in whose hand is the kingdom, and He has power over all things.'),
  (4, 'الَّذِي خَلَقَ الْمَوْتَ وَالْحَيَاةَ لِيَبْلُوَكُمْ أَيُّكُمْ أَحْسَنُ عَمَلًا وَهُوَ الْعَزِيزُ الْغَفُورُ', 'جس نے موت اور زندگی کو پیدا کیا تاکہ تمہیں آزمائے کہ تم میں سے کون عمل میں بہتر ہے، اور وہ غالب، بخشنے والا ہے', 'He created death and life to test which of you is best in deeds. He is the Mighty, the Forgiving.'),
  (4, 'الَّذِي خَلَقَ سَبْعَ سَمَاوَاتٍ طِبَاقًا مَا تَرَىٰ فِي خَلْقِ الرَّحْمَٰنِ مِنْ تَفَاوُتٍ فَارْجِعِ الْبَصَرَ هَلْ تَرَىٰ مِنْ فُطُورٍ', 'جس نے سات آسمان تہ بہ تہ بنائے۔ تم رحمٰن کی تخلیق میں کوئی کمی نہیں دیکھو گے، پھر نگاہ لوٹا کر دیکھو، کیا تمہیں کوئی دراڑ نظر آتی ہے؟', 'He created seven heavens, one above another. You see no flaw in the creation of the Most Merciful. Look again: do you see any crack?'),
  -- 5 Al-Muzzammil 73:1-4
  (5, 'يَا أَيُّهَا الْمُزَّمِّلُ', 'اے کپڑے میں لپٹنے والے', 'O you wrapped in garments,'),
  (5, 'قُمِ اللَّيْلَ إِلَّا قَلِيلًا', 'رات کو (نماز میں) کھڑے رہا کرو مگر تھوڑا حصہ', 'stand in prayer at night, all but a little of it,'),
  (5, 'نِصْفَهُ أَوِ انْقُصْ مِنْهُ قَلِيلًا', 'آدھی رات، یا اس سے کچھ کم کر لو', 'half of it, or a little less,'),
  (5, 'أَوْ زِدْ عَلَيْهِ وَرَتِّلِ الْقُرْآنَ تَرْتِيلًا', 'یا اس سے کچھ زیادہ، اور قرآن کو ٹھہر ٹھہر کر پڑھا کرو', 'or a little more, and recite the Quran slowly and clearly.');

-- Durud collection. List: _id,_name,_refrence (first 40 words shown). Reader: all six WHERE _id=?.
-- Text columns must not be NULL: the reader trims them and the list splits _refrence on spaces.
CREATE TABLE duruds (
  _id          INTEGER PRIMARY KEY,
  _name        TEXT NOT NULL,
  _arabic      TEXT NOT NULL,  -- put into HTML as is
  _roman       TEXT NOT NULL,
  _translation TEXT NOT NULL,
  _refrence    TEXT NOT NULL   -- (sic) reference / virtue
);

INSERT INTO duruds (_id, _name, _arabic, _roman, _translation, _refrence) VALUES
  (1, 'Durood-e-Ibrahimi',
   'اللَّهُمَّ صَلِّ عَلَىٰ مُحَمَّدٍ وَعَلَىٰ آلِ مُحَمَّدٍ كَمَا صَلَّيْتَ عَلَىٰ إِبْرَاهِيمَ وَعَلَىٰ آلِ إِبْرَاهِيمَ إِنَّكَ حَمِيدٌ مَجِيدٌ، اللَّهُمَّ بَارِكْ عَلَىٰ مُحَمَّدٍ وَعَلَىٰ آلِ مُحَمَّدٍ كَمَا بَارَكْتَ عَلَىٰ إِبْرَاهِيمَ وَعَلَىٰ آلِ إِبْرَاهِيمَ إِنَّكَ حَمِيدٌ مَجِيدٌ',
   'Allahumma salli ''ala Muhammadin wa ''ala ali Muhammadin, kama sallaita ''ala Ibrahima wa ''ala ali Ibrahima, innaka Hamidum Majid. Allahumma barik ''ala Muhammadin wa ''ala ali Muhammadin, kama barakta ''ala Ibrahima wa ''ala ali Ibrahima, innaka Hamidum Majid.',
   'O Allah, send blessings on Muhammad and on the family of Muhammad, as You sent blessings on Ibrahim and on the family of Ibrahim; You are Praiseworthy, Glorious. O Allah, bless Muhammad and the family of Muhammad, as You blessed Ibrahim and the family of Ibrahim; You are Praiseworthy, Glorious.',
   'Ka''b ibn Ujrah reported that the Companions asked the Prophet (peace be upon him) how they should send blessings upon him and his family, and he taught them these words. It is narrated in Sahih al-Bukhari and Sahih Muslim. This is the durud recited in every prayer after the tashahhud in the final sitting, and it is counted among the most excellent forms of sending blessings upon the Prophet.'),
  (2, 'Short Durud',
   'صَلَّى اللهُ عَلَيْهِ وَسَلَّمَ',
   'Sallallahu ''alaihi wa sallam.',
   'May Allah send blessings and peace upon him.',
   'Said whenever the name of the Prophet is mentioned.'),
  (3, 'Durood-e-Ummi',
   'اللَّهُمَّ صَلِّ عَلَىٰ مُحَمَّدٍ النَّبِيِّ الْأُمِّيِّ وَعَلَىٰ آلِهِ وَسَلِّمْ',
   'Allahumma salli ''ala Muhammadin-in-nabiyyil ummiyyi wa ''ala alihi wa sallim.',
   'O Allah, send blessings on Muhammad, the unlettered Prophet, and on his family, and grant them peace.',
   'The words "the unlettered Prophet" appear in a narration of Abu Mas''ud al-Ansari in Sunan Abi Dawud. Many recite this durud often on Fridays. The Prophet said: whoever sends one blessing upon me, Allah sends ten upon him (Sahih Muslim).');

COMMIT;
