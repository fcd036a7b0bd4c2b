package oracle.webcenter.dt.config.ear;

import java.util.HashMap;
import java.util.Map;

import oracle.webcenter.dt.config.ear.writer.AbstractConfigWriter;

/**
 * Holds the writer of each adf-config.xml namespace.
 */
public class AdfConfigWriterRegistry {
    private static final AdfConfigWriterRegistry sInstance = new AdfConfigWriterRegistry();
    private final Map<String, AbstractConfigWriter> mWriters = new HashMap<String, AbstractConfigWriter>();

    /**
     * Returns the registry.
     * 
     * @return the one registry
     */
    public static AdfConfigWriterRegistry getInstance() {
        return sInstance;
    }

    /**
     * Registers the writer of a namespace; the first writer registered for a namespace is kept.
     * 
     * @param namespace the namespace
     * @param writer its writer
     */
    public synchronized void registerConfigWriter(String namespace, AbstractConfigWriter writer) {
        mWriters.putIfAbsent(namespace, writer);
    }

    /**
     * Returns the writer of a namespace.
     * 
     * @param namespace the namespace
     * @return its writer, or null when none is registered
     */
    public synchronized AbstractConfigWriter getConfigWriter(String namespace) {
        return mWriters.get(namespace);
    }
}
