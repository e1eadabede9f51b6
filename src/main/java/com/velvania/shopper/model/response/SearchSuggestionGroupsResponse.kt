/*
 * Groups search suggestions into products, categories, brands and combined results that share one
 * item model; any list left unset stays null.
 */
package com.velvania.shopper.model.response

data class SearchSuggestionGroupsResponse(
	var products: List<SearchWordResponseItem.SearchProductModel>? = null,
	var categories: List<SearchWordResponseItem.SearchProductModel>? = null,
	var brands: List<SearchWordResponseItem.SearchProductModel>? = null,
	var combines: List<SearchWordResponseItem.SearchProductModel>? = null,
	var msg: String? = null
)
