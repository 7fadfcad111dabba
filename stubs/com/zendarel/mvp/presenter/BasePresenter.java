package com.zendarel.mvp.presenter;

/** Stand-in for the maker's MVP library (not served): marks a presenter; contracts add its methods. */
public interface BasePresenter {
}
