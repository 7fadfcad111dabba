/*
 * Describes the one-key extraction help page: a title, a hint for the input box and a list of
 * steps. Each step carries text, an image address and a help title from the server. showType and
 * stepIndex have setters for the client to fill so the list can mix title rows and numbered step
 * rows.
 */
package pelmezo.mobilemusic.bean;

import com.zendarel.android.entity.NetResult;

import java.util.List;

/**
 * 一键提取的步骤说明（queryDiyEntryDetails）。
 */
public class RingPickUpStepBean extends NetResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String inputHint;
        private List<StepsBean> steps;

        public String getTitle() {
            return title;
        }

        public String getInputHint() {
            return inputHint;
        }

        /**
         * Returns the stored list itself, not a copy. Calls such as setShowType or setText on its
         * items are therefore seen by every holder of this bean.
         */
        public List<StepsBean> getSteps() {
            return steps;
        }

        public static class StepsBean {
            private String text;
            private String imgUrl;
            private String helpTitle;
            private int showType; //1 标题, 2 步骤（客户端设置）
            private String stepIndex; //步骤序号（客户端设置）

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getHelpTitle() {
                return helpTitle;
            }

            /**
             * An int that defaults to 0, which is neither a title (1) nor a step (2). Each item
             * needs it set before it is laid out.
             */
            public int getShowType() {
                return showType;
            }

            public void setShowType(int showType) {
                this.showType = showType;
            }

            /**
             * Stays null until setStepIndex is called, unlike showType, which falls back to 0.
             */
            public String getStepIndex() {
                return stepIndex;
            }

            public void setStepIndex(String stepIndex) {
                this.stepIndex = stepIndex;
            }
        }
    }
}
