package com.zendarel.bizz_v2.uicard.entity;

/**
 * Stand-in for the maker's card library (not served): a mark in a card's corner with its action,
 * a card itself, in the card's "cornerList". See UniversalPageResult.
 */
public class UICorner extends UICard {
}
