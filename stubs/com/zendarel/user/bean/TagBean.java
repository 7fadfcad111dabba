package com.zendarel.user.bean;

/**
 * Stand-in for the maker's sign-in library (not served): a tag of a ring as the server sends it
 * in a ring's "tags" list. The module only carries the list on.
 */
public class TagBean {
}
