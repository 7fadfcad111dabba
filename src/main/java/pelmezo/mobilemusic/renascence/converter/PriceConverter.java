/*
 * Code and info are copied whenever the input is non-null, even when no biz entry qualifies, and a
 * null input yields an empty Price. Prices are formatted with one decimal place.
 */
package pelmezo.mobilemusic.renascence.converter;

import android.text.TextUtils;

import pelmezo.mobilemusic.renascence.data.entity.Price;

import com.zendarel.android.converter.IConverter;
import com.zendarel.bizz.entity.VipPrice;
import com.zendarel.bizz_v2.util.LogUtil;

import java.text.DecimalFormat;

/**
 * 将会员价格转换为界面价格，取第一个业务类型不是30的条目，价格以分为单位换算
 */
public class PriceConverter implements IConverter<Price, VipPrice> {
    @Override
    public Price convert(VipPrice obj) {
        return toPrice((VipPrice) obj);
    }

    public Price toPrice(VipPrice vipPrice) {
        Price uiPrice = new Price();
        if (vipPrice != null) {
            if (vipPrice.bizs != null) {
                int listSize = vipPrice.bizs.size();
                for (int i = 0; i < listSize; i++) {
                    VipPrice.Biz item = vipPrice.bizs.get(i);
                    // The first qualifying entry is the only one used, because the loop breaks
                    // after filling the price.
                    if (!TextUtils.equals("30", item.bizType)) {
                        DecimalFormat format = new DecimalFormat("#.0");
                        // An origin price of exactly "0" is written as "0.0" without parsing.
                        if (TextUtils.equals("0", item.originPrice)) {
                            uiPrice.originPrice = "0.0";
                        } else {
                            uiPrice.originPrice = format.format(Double.parseDouble(item.originPrice) / 100.0);
                        }
                        try {
                            String vipPriceStr = !TextUtils.equals("0", item.originPrice) ? format.format(Double.parseDouble(item.price) / 100.0) : "0.0";
                            // For originPrice "1500" and price "1000", the origin becomes "15.0"
                            // and the VIP price "10.0". If the price is 1500 or more, the VIP
                            // price is "-1". A parse failure here only skips vipPrice, and payKey
                            // and canUse are still set.
                            uiPrice.vipPrice = (Double.parseDouble(item.originPrice) <= Double.parseDouble(item.price)) ? "-1" : vipPriceStr;
                        } catch (Exception e) {
                            LogUtil.w("PriceConverter parse vip price failed: " + e.toString());
                        }

                        uiPrice.payKey = item.params;
                        uiPrice.canUse = item.canUse;
                        break;
                    }
                }
            }

            uiPrice.code = vipPrice.code;
            uiPrice.info = vipPrice.info;
        }

        return uiPrice;
    }
}
