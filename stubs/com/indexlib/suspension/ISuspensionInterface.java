package com.indexlib.suspension;

/**
 * Stand-in for the indexlib library (not served here): an item of a list grouped under titles
 * (e.g. contacts under the first letter of their names). Items whose tags are equal form a group.
 */
public interface ISuspensionInterface {

    /** The title of this item's group, e.g. "A", or "#" for names that start with no letter. */
    String getSuspensionTag();
}
