/*
 * Holds a postal address; every field has a default, with country set to India.
 */
package com.sylavia.gadgetbazaar.data.model

data class Address(
    val street: String = "",
    val city: String = "",
    val state: String = "",
    val zipCode: String = "",
    val country: String = "India",
    val id: String = ""
)
