package oracle.webcenter.internal.dt.migration.util;

import java.net.URL;

import oracle.ide.model.Node;

/**
 * Helpers of the migrations.
 */
public class CommonUtil {

    /**
     * Returns the location of a node.
     * 
     * @param node the node
     * @return its URL
     */
    public static URL getNodeUrl(Node node) {
        return node.getURL();
    }
}
