package app.session

/** The app's languages; tag is the value saved in prefs kosher_vpn_language/language_tag. */
enum class AppLanguage(val tag: String) { RUSSIAN("ru"), ENGLISH("en") }
