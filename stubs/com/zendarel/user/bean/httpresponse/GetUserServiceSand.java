package com.zendarel.user.bean.httpresponse;

import com.zendarel.android.entity.NetResult;

import java.util.List;

/**
 * Stand-in for the maker's sign-in library (not served): the answer of the user's monthly
 * services query, {"code":"000000","info":"","userServices":[{...}, ...]}. The entries are kept
 * as Gson reads them; the module only hands the list to {@code UserServiceManager.setServices}.
 */
public class GetUserServiceSand extends NetResult {
    private List<Object> userServices;

    public List<Object> getUserServices() {
        return userServices;
    }
}
