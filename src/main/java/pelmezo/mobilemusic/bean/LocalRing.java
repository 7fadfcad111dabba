/*
 * Records a saved DIY ring. The constructor is the only place its path, name and singer are set,
 * because the class has no setters.
 */
package pelmezo.mobilemusic.bean;

/**
 * 保存到本地的 DIY 铃声：文件路径、名称与歌手。
 */
public class LocalRing {
    private String path;
    private String name;
    private String singer;

    public LocalRing(String path, String name, String singer) {
        this.path = path;
        this.name = name;
        this.singer = singer;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public String getSinger() {
        return singer;
    }
}
