/*
 * Service that builds an AdLoader2 from an untyped config object.
 */
package ads.loader;

import com.kuaishou.commercial.utility.ioc.interfaces.Service;

public interface KwaiAdLoaderService extends Service {
    /**
     * 创建广告加载器实例
     */
    AdLoader2 createKwaiAdLoaderInstance(Object config);
}
