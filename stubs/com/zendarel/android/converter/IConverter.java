package com.zendarel.android.converter;

/** Stand-in for the maker's base library (not served): turns an R (e.g. a server answer) into a T. */
public interface IConverter<T, R> {
    T convert(R r);
}
