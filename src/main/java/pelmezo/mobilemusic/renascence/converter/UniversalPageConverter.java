/*
 * convert reuses or creates the page and stamps the code on it. It then runs setGroupCards over
 * the header groups first and the body groups second.
 */
package pelmezo.mobilemusic.renascence.converter;

import com.zendarel.android.converter.IConverter;
import com.zendarel.bizz_v2.uicard.entity.UICard;
import com.zendarel.bizz_v2.uicard.entity.UIGroup;
import com.zendarel.bizz_v2.uicard.entity.UIRecommendationPage;
import com.zendarel.bizz_v2.uicard.entity.UniversalPageResult;

import java.util.List;

/**
 * 卡片页面转换类: turns the server's card page answer into the page the screens show: the answer's
 * data with the answer's code, each group (also in the header) given its first card as its card.
 * An answer without data gives a page with only the code; no answer gives null.
 */
public class UniversalPageConverter implements IConverter<UIRecommendationPage, UniversalPageResult> {

    @Override
    public UIRecommendationPage convert(UniversalPageResult result) {
        if (result == null) {
            return null;
        }
        // The response's own data object is changed in place, not copied, so the caller's result
        // also sees the code and the filled cards.
        UIRecommendationPage page = result.getData() != null ? result.getData() : new UIRecommendationPage();
        page.setCode(result.getCode());
        if (page.getHeader() != null) {
            setGroupCards(page.getHeader().getData());
        }
        setGroupCards(page.getData());
        return page;
    }

    private static void setGroupCards(List<UIGroup> groups) {
        if (groups == null) {
            return;
        }
        for (UIGroup group : groups) {
            List<UICard> cards = group == null ? null : group.getUICards();
            // A group that already has a card keeps it, and null groups and empty card lists are
            // skipped. For example, cards [A, B] with no card set gives card A.
            if (cards != null && !cards.isEmpty() && group.getUICard() == null) {
                group.setUICard(cards.get(0));
            }
        }
    }
}
