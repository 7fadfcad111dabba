package com.zendarel.bizz_v2.entity;

import com.zendarel.android.entity.NetResult;

/**
 * Stand-in for the maker's business library (not served): the base of the server's answers, its
 * code ("000000" is success) and info.
 */
public class BaseVO extends NetResult {
}
