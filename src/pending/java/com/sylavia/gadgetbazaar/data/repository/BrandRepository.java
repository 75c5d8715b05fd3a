package com.sylavia.gadgetbazaar.data.repository;

import i9.f_2;

import l8.e_2;

public interface BrandRepository {
    Object getBrandById(String brandId, e_2 continuation);

    /**
     * getBrands takes no continuation and returns an f_2 directly, unlike the other two methods.
     */
    f_2 getBrands();

    Object searchBrands(String query, e_2 continuation);
}
