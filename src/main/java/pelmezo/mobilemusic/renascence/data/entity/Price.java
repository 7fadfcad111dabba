/*
 * Plain price record: both prices and payKey start empty, canUse starts as "0", and code and info
 * start null.
 */
package pelmezo.mobilemusic.renascence.data.entity;

public class Price {
  public String vipPrice = "";
  public String originPrice = "";
  public String code;
  public String info;
  public String payKey = "";
  public String canUse = "0";
}
