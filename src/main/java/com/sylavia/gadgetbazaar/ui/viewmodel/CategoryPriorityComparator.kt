/*
 * Orders categories by ascending priority, using compareValues, where nulls sort first.
 */
package com.sylavia.gadgetbazaar.ui.viewmodel

import com.sylavia.gadgetbazaar.data.model.Category

class CategoryPriorityComparator : Comparator<Category> {
    override fun compare(a: Category, b: Category): Int = compareValues(a.priority, b.priority)
}
