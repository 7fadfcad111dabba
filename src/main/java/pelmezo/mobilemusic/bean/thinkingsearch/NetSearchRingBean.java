/*
 * Response with a code and an info string around a DataBean, which holds two separate lists, one
 * of singers and one of songs. Each entry has a name and a list of highlight strings. All fields
 * are read-only and any absent list is null, so a reply with only songs leaves singerList null
 * rather than empty.
 */
package pelmezo.mobilemusic.bean.thinkingsearch;

import java.util.List;

/**
 * 搜索联想词的应答：歌手与歌曲两组。
 */
public class NetSearchRingBean {
    private String code;
    private String info;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<SingerListBean> singerList;
        private List<SongListBean> songList;

        public List<SingerListBean> getSingerList() {
            return singerList;
        }

        public List<SongListBean> getSongList() {
            return songList;
        }

        public static class SingerListBean {
            private String singerName;
            /**
             * highlightStr is kept apart from the name, and this class does not tie its strings to
             * positions in that name.
             */
            private List<String> highlightStr;

            public String getSingerName() {
                return singerName;
            }

            public List<String> getHighlightStr() {
                return highlightStr;
            }
        }

        public static class SongListBean {
            private String songName;
            private List<String> highlightStr;

            public String getSongName() {
                return songName;
            }

            public List<String> getHighlightStr() {
                return highlightStr;
            }
        }
    }
}
