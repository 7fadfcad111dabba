/*
 * Pass-through converter for user check results.
 */
package pelmezo.mobilemusic.renascence.converter;

import com.zendarel.android.converter.IConverter;
import com.zendarel.bizz.entity.CheckUserResult;

/**
 * 用户状态查询结果的转换：callers read the check result (code and userInfos) as the server sent it.
 */
public class CheckUserConverter implements IConverter<CheckUserResult, CheckUserResult> {
    @Override
    public CheckUserResult convert(CheckUserResult checkUserResult) {
        // Returns the very same object it was given, so null in gives null out.
        return checkUserResult;
    }
}
