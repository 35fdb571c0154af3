package app.dashboard

/** The bottom navigation's sections. */
enum class ProfileTab { HOME, REGIONS, PROFILE }
