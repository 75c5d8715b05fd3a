package com.sylavia.gadgetbazaar.data.repository

import com.sylavia.gadgetbazaar.data.model.Brand
import kotlinx.coroutines.flow.Flow

interface BrandRepository {
    suspend fun getBrandById(brandId: String): Brand?

    /**
     * getBrands is not suspending and returns a Flow directly, unlike the other two methods.
     */
    fun getBrands(): Flow<List<Brand>>

    suspend fun searchBrands(query: String): List<Brand>
}
