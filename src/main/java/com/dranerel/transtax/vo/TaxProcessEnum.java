package com.dranerel.transtax.vo;

/**
 * Package-private, so it is visible only inside com.dranerel.transtax.vo.
 */
enum TaxProcessEnum {
	TAXPROCESS_GENERAL,
	TAXPROCESS_NOTAX,
	TAXPROCESS_HEAVY2,
	TAXPROCESS_HEAVY3,
	TAXPROCESS_HEAVY21,
	TAXPROCESS_HEAVY31,
}
