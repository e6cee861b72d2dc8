package com.meltarix.portal.repository

// terms starting with "-" stay as they are, all others get a trailing "*"
internal object LocalSearchTermTransform : Function1<String, CharSequence> {
    /**
     * A leading "-" keeps the term unchanged, e.g. "-x" stays "-x".
     */
    override fun invoke(it: String): CharSequence = when {
        it.startsWith("-") -> it
        else -> "$it*"
    }
}
