package oracle.webcenter.dt.config.war;

import java.util.List;
import java.util.function.Consumer;

import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.webcenter.dt.config.ConfigurationContext;
import oracle.webcenter.dt.config.ear.writer.AdfConfigWriterUtil;
import oracle.webcenter.dt.config.exception.ConfigurationException;
import oracle.webcenter.dt.config.exception.DuplicateItemException;
import oracle.webcenter.dt.utils.CommonUtils;

import org.w3c.dom.Element;

/**
 * Writes into and reads from the project's web.xml. Each change is made under the write lock, in
 * one transaction, and saved. An entry already there (a servlet, filter or context parameter by
 * name, a listener by class, a filter mapping by all its values) is left as it is.
 */
public class WebAppModel {

    /**
     * Adds a servlet with its init parameters and a servlet-mapping per URL mapping.
     * 
     * @param configCtx the configuration context
     * @param servlet the servlet
     * @throws ConfigurationException when web.xml cannot be updated
     */
    public void addServlet(ConfigurationContext configCtx, WebAppServlet servlet) throws ConfigurationException {
        update(configCtx, "add_servlet", webApp -> {
            if (CommonUtils.findEntry(webApp, "servlet", "servlet-name", servlet.getServletName()) != null) {
                return;
            }
            Element element =
                CommonUtils.addEntry(webApp, "servlet", "servlet-name", servlet.getServletName(), "servlet-class",
                                     servlet.getClassName());
            addParameters(element, servlet.getParameters());
            if (servlet.getLoadOnStartup()) {
                AdfConfigWriterUtil.createChildElement(element, "load-on-startup").setTextContent("1");
            }
            for (String mapping : servlet.getMappings()) {
                CommonUtils.addEntry(webApp, "servlet-mapping", "servlet-name", servlet.getServletName(),
                                     "url-pattern", mapping);
            }
        });
    }

    /**
     * Adds a filter with its init parameters, then its mappings. The mappings of a filter already
     * there are still added; its class and parameters are not changed.
     * 
     * @param configCtx the configuration context
     * @param filter the filter
     * @throws ConfigurationException when web.xml cannot be updated
     */
    public void addFilter(ConfigurationContext configCtx, WebAppFilter filter) throws ConfigurationException {
        update(configCtx, "add_filter", webApp -> {
            if (CommonUtils.findEntry(webApp, "filter", "filter-name", filter.getFilterName()) == null) {
                Element element =
                    CommonUtils.addEntry(webApp, "filter", "filter-name", filter.getFilterName(), "filter-class",
                                         filter.getClassName());
                addParameters(element, filter.getParameters());
            }
            for (FilterMapping mapping : filter.getMappings()) {
                addFilterMapping(webApp, filter.getFilterName(), mapping);
            }
        });
    }

    /**
     * Adds a mapping of a filter.
     * 
     * @param configCtx the configuration context
     * @param filterName the filter's name
     * @param mapping the mapping
     * @throws ConfigurationException when web.xml cannot be updated
     */
    public void addFilterMapping(ConfigurationContext configCtx, String filterName,
                                 FilterMapping mapping) throws ConfigurationException {
        update(configCtx, "add_filter_mapping", webApp -> addFilterMapping(webApp, filterName, mapping));
    }

    /**
     * Adds a listener.
     * 
     * @param configCtx the configuration context
     * @param listener the listener
     * @throws ConfigurationException when web.xml cannot be updated
     */
    public void addListener(ConfigurationContext configCtx, WebAppListener listener) throws ConfigurationException {
        update(configCtx, "add_listener", webApp -> {
            if (CommonUtils.findEntry(webApp, "listener", "listener-class", listener.getListenerClass()) == null) {
                CommonUtils.addEntry(webApp, "listener", "description", listener.getDescription(), "display-name",
                                     listener.getDisplayName(), "listener-class", listener.getListenerClass());
            }
        });
    }

    /**
     * Removes the listener of a class.
     * 
     * @param configCtx the configuration context
     * @param listenerClass the listener's class
     * @throws ConfigurationException when web.xml cannot be updated
     */
    public void deleteListener(ConfigurationContext configCtx, String listenerClass) throws ConfigurationException {
        update(configCtx, "delete_listener", webApp -> {
            Element listener = CommonUtils.findEntry(webApp, "listener", "listener-class", listenerClass);
            if (listener != null) {
                webApp.removeChild(listener);
            }
        });
    }

    /**
     * Adds a context parameter.
     * 
     * @param configCtx the configuration context
     * @param parameter the parameter
     * @throws ConfigurationException when web.xml cannot be updated
     */
    public void addContextParameter(ConfigurationContext configCtx,
                                    WebAppParameter parameter) throws ConfigurationException {
        update(configCtx, "add_context_parameter", webApp -> {
            if (CommonUtils.findEntry(webApp, "context-param", "param-name", parameter.getName()) == null) {
                CommonUtils.addEntry(webApp, "context-param", "param-name", parameter.getName(), "param-value",
                                     parameter.getValue());
            }
        });
    }

    /**
     * Adds an environment entry; it has a description element only when it has a description.
     * 
     * @param configCtx the configuration context
     * @param envEntry the entry
     * @throws ConfigurationException when web.xml cannot be updated
     */
    public void addEnvEntry(ConfigurationContext configCtx, WebAppEnvEntry envEntry) throws ConfigurationException {
        update(configCtx, "add_env_entry", webApp -> {
            if (CommonUtils.findEntry(webApp, "env-entry", "env-entry-name", envEntry.getName()) == null) {
                CommonUtils.addEntry(webApp, "env-entry", "description", envEntry.getDescription(),
                                     "env-entry-name", envEntry.getName(), "env-entry-type", envEntry.getType(),
                                     "env-entry-value", envEntry.getValue());
            }
        });
    }

    /**
     * Reads a servlet back, by name.
     * 
     * @param configCtx the configuration context
     * @param servletName the servlet's name
     * @return the servlet, or null when web.xml has none of that name
     * @throws ConfigurationException when web.xml repeats one of its parameters or mappings
     */
    public WebAppServlet getServlet(ConfigurationContext configCtx,
                                    String servletName) throws ConfigurationException {
        return getServlet(configCtx, "servlet-name", servletName);
    }

    /**
     * Reads a servlet back, by class.
     * 
     * @param configCtx the configuration context
     * @param className the servlet's class
     * @return the first servlet of that class, or null when web.xml has none
     * @throws ConfigurationException when web.xml repeats one of its parameters or mappings
     */
    public WebAppServlet getServletByClassName(ConfigurationContext configCtx,
                                               String className) throws ConfigurationException {
        return getServlet(configCtx, "servlet-class", className);
    }

    /**
     * Reads a filter back, by name, with its parameters and mappings.
     * 
     * @param configCtx the configuration context
     * @param filterName the filter's name
     * @return the filter, or null when web.xml has none of that name
     * @throws ConfigurationException when web.xml repeats one of its parameters or mappings
     */
    public WebAppFilter getFilter(ConfigurationContext configCtx, String filterName) throws ConfigurationException {
        WebAppNode node = WebAppNode.findIn(configCtx.getProject());
        if (node == null) {
            return null;
        }
        return CommonUtils.read(node, document -> {
            Element webApp = document.getDocumentElement();
            Element element = CommonUtils.findEntry(webApp, "filter", "filter-name", filterName);
            if (element == null) {
                return null;
            }
            WebAppFilter filter = new WebAppFilter(filterName, CommonUtils.getChildText(element, "filter-class"));
            for (Element parameter : CommonUtils.getChildElements(element, "init-param")) {
                filter.addParameter(readParameter(parameter));
            }
            for (Element mapping : CommonUtils.getChildElements(webApp, "filter-mapping")) {
                if (filterName.equals(CommonUtils.getChildText(mapping, "filter-name"))) {
                    filter.addMapping(readFilterMapping(mapping));
                }
            }
            return filter;
        });
    }

    /**
     * Reads back the first servlet whose field holds a value.
     */
    private WebAppServlet getServlet(ConfigurationContext configCtx, String fieldName,
                                     String value) throws DuplicateItemException {
        WebAppNode node = WebAppNode.findIn(configCtx.getProject());
        if (node == null) {
            return null;
        }
        return CommonUtils.read(node, document -> {
            Element webApp = document.getDocumentElement();
            Element element = CommonUtils.findEntry(webApp, "servlet", fieldName, value);
            if (element == null) {
                return null;
            }
            String servletName = CommonUtils.getChildText(element, "servlet-name");
            WebAppServlet servlet =
                new WebAppServlet(servletName, CommonUtils.getChildText(element, "servlet-class"),
                                  CommonUtils.getChildText(element, "load-on-startup") != null);
            for (Element parameter : CommonUtils.getChildElements(element, "init-param")) {
                servlet.addParameter(readParameter(parameter));
            }
            for (Element mapping : CommonUtils.getChildElements(webApp, "servlet-mapping")) {
                if (servletName.equals(CommonUtils.getChildText(mapping, "servlet-name"))) {
                    servlet.addMapping(CommonUtils.getChildText(mapping, "url-pattern"));
                }
            }
            return servlet;
        });
    }

    /**
     * Edits the web-app root of the project's web.xml, which is created when it is missing.
     */
    private void update(ConfigurationContext configCtx, String name,
                        Consumer<Element> edit) throws ConfigurationException {
        WebAppNode node = WebAppNode.findOrCreateIn(configCtx.getProject());
        CommonUtils.editAndSave(node, name, document -> edit.accept(document.getDocumentElement()));
    }

    /**
     * Adds a filter-mapping, unless one with the same filter and values is there.
     */
    private static void addFilterMapping(Element webApp, String filterName, FilterMapping mapping) {
        for (Element existing : CommonUtils.getChildElements(webApp, "filter-mapping")) {
            if (filterName.equals(CommonUtils.getChildText(existing, "filter-name")) &&
                readFilterMapping(existing).compareTo(mapping) == 0) {
                return;
            }
        }
        String field = (mapping.getType() == FilterMappingType.URL_PATTERN) ? "url-pattern" : "servlet-name";
        Element element =
            CommonUtils.addEntry(webApp, "filter-mapping", "filter-name", filterName, field, mapping.getMapping());
        for (String dispatcher : mapping.getDispatchers()) {
            AdfConfigWriterUtil.createChildElement(element, "dispatcher").setTextContent(dispatcher);
        }
    }

    /**
     * Adds an init-param per parameter.
     */
    private static void addParameters(Element element, List<WebAppParameter> parameters) {
        for (WebAppParameter parameter : parameters) {
            CommonUtils.addEntry(element, "init-param", "param-name", parameter.getName(), "param-value",
                                 parameter.getValue());
        }
    }

    private static WebAppParameter readParameter(Element element) {
        return new WebAppParameter(CommonUtils.getChildText(element, "param-name"),
                                   CommonUtils.getChildText(element, "param-value"));
    }

    private static FilterMapping readFilterMapping(Element element) {
        String urlPattern = CommonUtils.getChildText(element, "url-pattern");
        FilterMapping mapping =
            (urlPattern != null) ? new FilterMapping(FilterMappingType.URL_PATTERN, urlPattern) :
            new FilterMapping(FilterMappingType.SERVLET, CommonUtils.getChildText(element, "servlet-name"));
        for (Element dispatcher : CommonUtils.getChildElements(element, "dispatcher")) {
            mapping.addDispatcher(dispatcher.getTextContent().trim());
        }
        return mapping;
    }
}
