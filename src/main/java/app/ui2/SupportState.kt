package app.ui2

/** The support page (SupportPage): its links come from resources, so only whether it is open. */
data class SupportState(val visible: Boolean = false)
