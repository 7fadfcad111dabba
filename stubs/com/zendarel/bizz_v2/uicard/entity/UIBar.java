package com.zendarel.bizz_v2.uicard.entity;

/**
 * Stand-in for the maker's card library (not served): one of a card's bars (e.g. a like count
 * with its action), a card itself, in the card's "barList". See UniversalPageResult.
 */
public class UIBar extends UICard {
}
