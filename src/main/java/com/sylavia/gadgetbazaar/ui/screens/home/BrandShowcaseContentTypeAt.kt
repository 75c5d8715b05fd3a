package com.sylavia.gadgetbazaar.ui.screens.home

class BrandShowcaseContentTypeAt(
    private val contentType: (String) -> String?,
    private val items: List<String>,
) : Function1<Int, String?> {
    /**
     * Same index bounds as BrandShowcaseKeyAt; contentType may return null.
     */
    override fun invoke(index: Int): String? = contentType(items[index])
}
