/*
 * Exercises WebAppModel against the web.xml document reached through the inherited mConfigCtx and
 * mWebAppXmlContext, covering servlets, filters, filter mappings, listeners, context parameters
 * and env entries. Each test builds value objects such as WebAppServlet, WebAppFilter and
 * WebAppParameter and hands them to a fresh WebAppModel. It then calls the inherited initWebApp
 * and runs an anonymous WebAppTask whose performTask receives the WebAppType and asserts on its
 * lists. Most tests add in several phases on one model, so counts build up, and the later phases
 * check that an add under an existing name leaves the stored values as they were. The private
 * finders at the end scan the WebAppType lists by name and return the first match or null, which
 * the asserts treat as present or absent.
 */
package oracle.webcenter.dt.config.war;

import java.util.ArrayList;
import java.util.List;

import oracle.jdeveloper.javaee.xml.DescriptionType;
import oracle.jdeveloper.javaee.xml.DisplayNameType;
import oracle.jdeveloper.javaee.xml.EnvEntryType;
import oracle.jdeveloper.javaee.xml.FilterType;
import oracle.jdeveloper.javaee.xml.ListenerType;
import oracle.jdeveloper.javaee.xml.ParamValueType;
import oracle.jdeveloper.javaee.xml.ServletType;
import oracle.jdeveloper.javaee.xml.WebAppTask;
import oracle.jdeveloper.javaee.xml.WebAppType;
import oracle.jdeveloper.test.JDevRunner;
import oracle.webcenter.dt.config.WebCenterConfigTestCase;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Runs under JDevRunner and takes mConfigCtx, mWebAppXmlContext and initWebApp from
 * WebCenterConfigTestCase. The tests keep no fields of their own, and each one creates its own
 * WebAppModel.
 */
@RunWith(JDevRunner.class)
public class WebAppModelTest extends WebCenterConfigTestCase {

    /**
     * Verify that the proper validation and accessor methods behave correctly.
     * @throws Exception The test failed.
     */
    @Test
    public void testAddServlet() throws Exception {

        // A new model per test, but the document it changes is reached through mConfigCtx, so the
        // expected results in each phase of a test build on the phases before it.
        WebAppModel webAppModel = new WebAppModel();

        // The same two parameter objects are attached to both servlet1 and servlet2 below. The
        // check for each servlet therefore looks up the names param1 and param2 in that servlet's
        // own init-param list.
        WebAppParameter param1 = new WebAppParameter("param1", "value1");
        WebAppParameter param2 = new WebAppParameter("param2", "value2");

        //=============================================
        // servlet 1
        //=============================================
        WebAppServlet servlet1 =
            new WebAppServlet("servlet1", "oracle.webcenter.dt.config.Test");
        servlet1.addParameter(param1);
        servlet1.addParameter(param2);

        // Model changes are made before initWebApp is called, and each task runs only after that
        // call. The same change, init, check order repeats in every phase of this file.
        webAppModel.addServlet(mConfigCtx, servlet1);

        initWebApp();

        // Anonymous subclass that captures servlet1, param1 and param2, which Java allows because
        // they are never reassigned. The variable task is reassigned in later phases and so is
        // never referenced inside the body.
        WebAppTask task = new WebAppTask("testServlet1") {
            @Override
            protected void performTask(WebAppType wat) {

                // validate servlet 1
                ServletType newServlet1 =
                    findServlet(wat, servlet1.getServletName());
                // findServlet returns null when no servlet of that name exists, so this is the
                // presence check for the add.
                Assert.assertNotNull(newServlet1);

                // Both names must appear in the stored init params. findParameter returns null on
                // a miss, so a missing param fails the assertNotNull below.
                List<ParamValueType> params = newServlet1.getInitParamList();

                Assert.assertNotNull(findParameter(params,
                                                   param1.getName()));
                Assert.assertNotNull(findParameter(params,
                                                   param2.getName()));
            }
        };
        // run takes the web.xml context, and the assertions in performTask decide whether this
        // phase passes or fails.
        task.run(mWebAppXmlContext);


        //=============================================
        // servlet 2 (same class name as servlet 1)
        //=============================================
        WebAppServlet servlet2 =
            new WebAppServlet("servlet2", "oracle.webcenter.dt.config.Test");
        servlet2.addParameter(param1);
        servlet2.addParameter(param2);

        // servlet2 shares servlet1's class name. The passing check shows that servlets are keyed
        // by name and that two entries may point at one class.
        webAppModel.addServlet(mConfigCtx, servlet2);
        initWebApp();

        task = new WebAppTask("testServlet2") {
            @Override
            protected void performTask(WebAppType wat) {

                // validate servlet 2
                ServletType newServlet2 =
                    findServlet(wat, servlet2.getServletName());
                // servlet1 is still in the document, so this checks only that servlet2 was added
                // beside it.
                Assert.assertNotNull(newServlet2);

                List<ParamValueType> params = newServlet2.getInitParamList();

                Assert.assertNotNull(findParameter(params,
                                                   param1.getName()));
                Assert.assertNotNull(findParameter(params,
                                                   param2.getName()));
            }
        };
        task.run(mWebAppXmlContext);

        //=============================================
        // servlet 3 (no parameter added to model)
        //=============================================
        WebAppServlet servlet3 =
            new WebAppServlet("servlet3", "oracle.webcenter.dt.config.Test");

        // A servlet with no parameters. Only its presence is checked, so the empty init-param case
        // is tested only for not breaking the add.
        webAppModel.addServlet(mConfigCtx, servlet3);
        initWebApp();

        task = new WebAppTask("testServlet3") {
            @Override
            protected void performTask(WebAppType wat) {

                // validate servlet 3
                ServletType newServlet3 =
                    findServlet(wat, servlet3.getServletName());
                Assert.assertNotNull(newServlet3);

            }
        };
        task.run(mWebAppXmlContext);


        //================================================
        // servlet 2 (but with different class name)
        //================================================
        WebAppServlet servlet2_2 =
            new WebAppServlet("servlet2", "oracle.webcenter.dt.config.Test_2");

        // Same name as servlet2 but with class Test_2. The task expects the stored class to stay
        // oracle.webcenter.dt.config.Test, so an add for an existing servlet name does not replace
        // its class.
        webAppModel.addServlet(mConfigCtx, servlet2_2);
        initWebApp();

        task = new WebAppTask("testServlet2_2") {
            @Override
            protected void performTask(WebAppType wat) {
                //Test that servlet2 is not overwritten
                ServletType newServlet2_2 =
                    findServlet(wat, servlet2_2.getServletName());
                // Presence alone would also pass if the entry had been replaced, which is why the
                // class is compared as well.
                Assert.assertNotNull(newServlet2_2);
                //Class name should remain the old one.
                Assert.assertTrue(newServlet2_2.getServletClass().equals("oracle.webcenter.dt.config.Test"));
            }
        };
        task.run(mWebAppXmlContext);
    }

    /**
     * Verify that the proper validation and accessor methods behave correctly.
     * @throws Exception The test failed.
     */
    @Test
    public void testAddFilter() throws Exception {

        WebAppModel webAppModel = new WebAppModel();

        WebAppParameter param1 = new WebAppParameter("param1", "value1");
        WebAppParameter param2 = new WebAppParameter("param2", "value2");

        //=============================================
        // filter 1
        //=============================================
        WebAppFilter filter1 =
            new WebAppFilter("filter1", "servlet1");
        filter1.addParameter(param1);
        filter1.addParameter(param2);

        // The second WebAppFilter argument is what getFilterClass returns later, so "servlet1"
        // here is stored as the filter class.
        webAppModel.addFilter(mConfigCtx, filter1);

        initWebApp();

        WebAppTask task = new WebAppTask("testFilter1") {
            @Override
            protected void performTask(WebAppType wat) {
                //Test that there is one filter element in the document.
                int filterCount = wat.getFilterList().size();
                // Expects exactly one filter, which holds only if the document had no filter
                // element before this test's first add.
                Assert.assertEquals(filterCount, 1);
                

                // validate the filter 
                FilterType newFilter =
                    findFilter(wat, filter1.getFilterName());
                // Lookup is by the filter name, which is the WebAppFilter's first constructor
                // argument.
                Assert.assertNotNull(newFilter);

                List<ParamValueType> params = newFilter.getInitParamList();

                Assert.assertNotNull(findParameter(params,
                                                   param1.getName()));
                Assert.assertNotNull(findParameter(params,
                                                   param2.getName()));
            }
        };
        task.run(mWebAppXmlContext);


        //=============================================
        // filter 2 with a filter mapping 
        //=============================================
        WebAppFilter filter2 =
            new WebAppFilter("filter2", "servlet2");

        // mapping1 targets the servlet name servlet3 and is attached to filter2. This phase
        // asserts only on the filter entry, not on the mapping list.
        FilterMapping mapping1 = new FilterMapping(FilterMappingType.SERVLET, "servlet3");
        filter2.addMapping(mapping1);

        webAppModel.addFilter(mConfigCtx, filter2);
        initWebApp();

        task = new WebAppTask("testFilter2") {
            @Override
            protected void performTask(WebAppType wat) {
                //Test that there is now two filters in the web.xml file.
                int filterCount = wat.getFilterList().size();
                // The count goes from 1 to 2 because filter1 from the previous phase is still in
                // the document.
                Assert.assertEquals(filterCount, 2);
                
                // Verify that filter2 is added correctly to the filter list. 
                FilterType newFilter2 =
                    findFilter(wat, filter2.getFilterName());

                Assert.assertNotNull(newFilter2);
                // Name and class are read back to confirm that the two constructor arguments land
                // in filter-name and filter-class.
                String filter2Name = newFilter2.getFilterName();
                String filter2Servlet2Name = newFilter2.getFilterClass();
                Assert.assertTrue(filter2Name.equals("filter2"));
                Assert.assertTrue(filter2Servlet2Name.equals("servlet2"));
                Assert.assertNotNull(newFilter2);
            }
        };
        task.run(mWebAppXmlContext);

        //================================================
        // filter 2 with the same name  but with different class name
        //================================================
        WebAppFilter filter2_1 =
            new WebAppFilter("filter2", "servlet2_1");

        // Same name filter2 with class servlet2_1. The task still expects class servlet2, so
        // re-adding a known filter name keeps the first class.
        webAppModel.addFilter(mConfigCtx, filter2_1);
        initWebApp();

        task = new WebAppTask("testFilter2") {
            @Override
            protected void performTask(WebAppType wat) {
                //Test that filter2 is not overwritten.
                FilterType newFilter2_1 =
                    findFilter(wat, filter2_1.getFilterName());
                // findFilter is expected to succeed here. If it returned null, getFilterClass
                // would throw a NullPointerException, failing the test with an error rather than
                // an assertion.
                String newClassName2_1 = newFilter2_1.getFilterClass();
                //Expect that filter class retrieved to be the old one since it should not overwrite
                //You need to delete first and add.
                Assert.assertTrue(newClassName2_1.equals("servlet2"));
            }
        };
        task.run(mWebAppXmlContext);
    }
    
    
    /**
     * Verify that adding Filter Mappings behave correctly.
     * @throws Exception The test failed.
     */
    @Test
    public void testAddFilterMapping() throws Exception {

        WebAppModel webAppModel = new WebAppModel();

        // Three mappings: by servlet name servlet1; by URL pattern url_pattern1 with dispatcher
        // test1; and by servlet name servlet2 with dispatchers test1 and test2. The phases below
        // attach them one at a time.
        FilterMapping filterMapping1 = new FilterMapping(FilterMappingType.SERVLET, "servlet1");
        FilterMapping filterMapping2 = new FilterMapping(FilterMappingType.URL_PATTERN, "url_pattern1");
        filterMapping2.addDispatcher("test1");
        
        FilterMapping filterMapping3 = new FilterMapping(FilterMappingType.SERVLET, "servlet2");
        filterMapping3.addDispatcher("test1");
        filterMapping3.addDispatcher("test2");
        
        //=============================================
        // filter 1 with URL pattern mapping
        //=============================================
        WebAppFilter filter1 =
            new WebAppFilter("filter1", "oracle.webcenter.dt.config.Test");
        // Only the URL-pattern mapping is attached before the first add.
        filter1.addMapping(filterMapping2);
        
        webAppModel.addFilter(mConfigCtx, filter1);

        initWebApp();

        WebAppTask task = new WebAppTask("testFilterMapping1") {
            @Override
            protected void performTask(WebAppType wat) {
                // validate the filter 
                List<oracle.jdeveloper.javaee.xml.FilterMappingType> mappings =
                    findFilterMappings(wat, "filter1");
                // The total count covers the whole document, while mappings.size counts only those
                // for filter1. Both being 1 means no other mapping exists.
                Assert.assertEquals(wat.getFilterMappingList().size(), 1);                                
                Assert.assertEquals(mappings.size(), 1);
                //Check the value of the filter mapping.
                Assert.assertEquals(mappings.get(0).getFilterName(), "filter1");
                // A URL-pattern mapping keeps its value in the url-pattern list and its
                // dispatchers in the dispatcher list, here exactly one of each.
                List<String> patterns = mappings.get(0).getUrlPatternList();
                Assert.assertEquals(patterns.size(), 1);
                Assert.assertEquals(patterns.get(0), "url_pattern1");
                List<String> dispatchers = mappings.get(0).getDispatcherList();
                Assert.assertEquals(dispatchers.size(), 1);
                Assert.assertEquals(dispatchers.get(0), "test1");
            }
        };
        
        task.run(mWebAppXmlContext);
        
        //================================================
        // filter1 add filter mapping1 by overwriting filter1.
        //================================================
        filter1.addMapping(filterMapping1);
        
        // filter1 now holds two mappings. Adding the same filter again is expected to add the new
        // servlet mapping, even though, as testAddFilter shows, an existing filter's class is not
        // replaced.
        webAppModel.addFilter(mConfigCtx, filter1);
        
        initWebApp();

        task = new WebAppTask("testFilterMapping2") {
            @Override
            protected void performTask(WebAppType wat) {
                // validate the filter 
                List<oracle.jdeveloper.javaee.xml.FilterMappingType> mappings =
                    findFilterMappings(wat, "filter1");
                // Traced count: the URL-pattern mapping from the first phase plus the servlet1
                // mapping gives 2, and both belong to filter1. A duplicate of the first mapping
                // would have made the total 3.
                Assert.assertEquals(wat.getFilterMappingList().size(), 2);                                
                Assert.assertEquals(mappings.size(), 2);                
            }
        };
        task.run(mWebAppXmlContext);
                
        //=============================================
        // filter 2 with servlet mapping 3
        //=============================================
        WebAppFilter filter2 =
            new WebAppFilter("filter2", "oracle.webcenter.dt.config.Test");
        
        // filter2 has no mappings of its own, so its mapping comes only from the separate
        // addFilterMapping call below.
        webAppModel.addFilter(mConfigCtx, filter2);        
        
        // The mapping is added after filter2 exists and is tied to it by the string "filter2".
        webAppModel.addFilterMapping(mConfigCtx, "filter2", filterMapping3);

        initWebApp();

        task = new WebAppTask("testFilterMapping3") {
            @Override
            protected void performTask(WebAppType wat) {
                // validate the filter 
                List<oracle.jdeveloper.javaee.xml.FilterMappingType> mappings =
                    findFilterMappings(wat, "filter2");
                // Total is 3: filter1's two plus this one. The filter2 list holds just one.
                Assert.assertEquals(wat.getFilterMappingList().size(), 3);
                Assert.assertEquals(mappings.size(), 1);
                //Check the value of the filter mapping.
                Assert.assertEquals(mappings.get(0).getFilterName(), "filter2");
                // A SERVLET mapping keeps its target in the servlet-name list. Dispatchers are
                // checked with contains, so their stored order does not matter.
                List<String> servlets = mappings.get(0).getServletNameList();
                Assert.assertEquals(servlets.size(), 1);
                Assert.assertEquals(servlets.get(0), "servlet2");
                List<String> dispatchers = mappings.get(0).getDispatcherList();
                Assert.assertEquals(dispatchers.size(), 2);
                Assert.assertTrue(dispatchers.contains("test1"));
                Assert.assertTrue(dispatchers.contains("test2"));
            }
        };
        task.run(mWebAppXmlContext);                        
    }
    
    /**
     * Verify that the proper validation and accessor methods behave correctly.
     * @throws Exception The test failed.
     */
    @Test
    public void testAddListener() throws Exception {

        WebAppModel webAppModel = new WebAppModel();

        // These strings are the listener class names. findListener matches on getListenerClass,
        // not on the display name.
        String listener1Name = "test.listener1";
        String listener2Name = "test.listener2";

        //=============================================
        // listener1
        //=============================================
        WebAppListener listener1 =
            new WebAppListener(listener1Name, "testlistener1_desc", "testlistener1_dispName");
            
        //=============================================
        // listener2
        //=============================================
        WebAppListener listener2 =
            new WebAppListener(listener2Name, "testlistener2_desc", "testlistener2_dispName");

        // Both listeners are added before a single initWebApp, so one task checks both.
        webAppModel.addListener(mConfigCtx, listener1);

        webAppModel.addListener(mConfigCtx, listener2);

        initWebApp();

        // One task checks both listeners, each found by its class.
        WebAppTask task = new WebAppTask("testListener1") {
            @Override
            protected void performTask(WebAppType wat) {
                List<ListenerType> listeners = wat.getListenerList();
                // Exactly 2 assumes there was no listener in the document before this test.
                Assert.assertEquals(listeners.size(), 2);                

                ListenerType l1 = findListener(listeners, listener1Name);
                ListenerType l2 = findListener(listeners, listener2Name);
                
                Assert.assertNotNull(l1);
                Assert.assertNotNull(l2);

                // validate listener1
                List<DisplayNameType> displayNames = l1.getDisplayNameList();
                // Each listener must have exactly one display name and one description, equal to
                // the values the WebAppListener reports back.
                Assert.assertEquals(displayNames.size(), 1);                
                String displayName1 = displayNames.get(0).getValue();
                Assert.assertNotNull(displayName1);
                Assert.assertTrue(displayName1.equals(listener1.getDisplayName()));
                
                List<DescriptionType> descriptions = l1.getDescriptionList();
                Assert.assertEquals(descriptions.size(), 1);
                String desc1 = descriptions.get(0).getValue();
                Assert.assertNotNull(desc1);
                Assert.assertTrue(desc1.equals(listener1.getDescription()));

                // validate listener 2
                displayNames = l2.getDisplayNameList();
                Assert.assertEquals(displayNames.size(), 1);                
                String displayName2 = displayNames.get(0).getValue();
                Assert.assertNotNull(displayName2);
                Assert.assertTrue(displayName2.equals(listener2.getDisplayName()));
                
                descriptions = l2.getDescriptionList();
                Assert.assertEquals(descriptions.size(), 1);
                String desc2 = descriptions.get(0).getValue();
                Assert.assertNotNull(desc2);
                Assert.assertTrue(desc2.equals(listener2.getDescription()));                                
            }
        };
        task.run(mWebAppXmlContext);


        //=============================================
        // listener 1 added again
        //
        // expected result:
        //   - no duplicate listener is created
        //=============================================
        
        webAppModel.addListener(mConfigCtx, listener1);

        initWebApp();

        task = new WebAppTask("testListener2") {
            @Override
            protected void performTask(WebAppType wat) {
                //Check that list is the same size there are no duplicates.
                List<ListenerType> listeners = wat.getListenerList();
                // Still 2 after listener1 is added a second time, so an add with an existing
                // listener class does not append a duplicate.
                Assert.assertEquals(listeners.size(), 2);
                                
            }
        };
        task.run(mWebAppXmlContext);
    }
    
    /**
     * Verify that the proper validation and accessor methods behave correctly.
     * @throws Exception The test failed.
     */
    @Test
    public void testDeleteListener() throws Exception {

        WebAppModel webAppModel = new WebAppModel();

        String listener1Name = "test.listener1";

        //=============================================
        // listener1
        //=============================================
        WebAppListener listener1 =
            new WebAppListener(listener1Name, "testlistener1", "testlistener1");            

        // Description and display name carry the same text here; only the listener class matters
        // for the delete.
        webAppModel.addListener(mConfigCtx, listener1);

        initWebApp();

        WebAppTask task = new WebAppTask("testDeleteListener1") {
            @Override
            protected void performTask(WebAppType wat) {                
                List<ListenerType> listeners = wat.getListenerList();
                // One listener before the delete. This also assumes the listener list was empty at
                // the start.
                Assert.assertEquals(listeners.size(), 1);                
            }
        };
        task.run(mWebAppXmlContext);
        
        // Deletion is by the listener class string, the same key findListener uses.
        webAppModel.deleteListener(mConfigCtx, listener1Name);
        
        // initWebApp is called again after the delete, following the same change, init, check
        // order used for adds.
        initWebApp();
        
        task = new WebAppTask("testDeleteListener2") {
            @Override
            protected void performTask(WebAppType wat) {
                //Test that listener not found since it has been deleted.
                Assert.assertNull(findListener(wat.getListenerList(), listener1Name));                                
            }
        };
        task.run(mWebAppXmlContext);
    }    
    
    /**
     * Verify that the proper validation and accessor methods behave correctly.
     * @throws Exception The test failed.
     */
    @Test
    public void testAddParameter() throws Exception {

        WebAppModel webAppModel = new WebAppModel();

        WebAppParameter param1 = new WebAppParameter("param1", "value1");

        // Five context params with distinct names are added before one initWebApp.
        webAppModel.addContextParameter(mConfigCtx, param1);

        WebAppParameter param2 = new WebAppParameter("param2", "value2");

        webAppModel.addContextParameter(mConfigCtx, param2);

        WebAppParameter param3 = new WebAppParameter("param3", "value3");

        webAppModel.addContextParameter(mConfigCtx, param3);

        WebAppParameter param4 = new WebAppParameter("param4", "value4");

        webAppModel.addContextParameter(mConfigCtx, param4);

        WebAppParameter param5 = new WebAppParameter("param5", "value5");

        webAppModel.addContextParameter(mConfigCtx, param5);

        initWebApp();

        WebAppTask task = new WebAppTask("testAddParameter1") {
            @Override
            protected void performTask(WebAppType wat) {


                // Each call rescans getContextParamList for one name.
                Assert.assertNotNull(findParameter(wat.getContextParamList(),
                                                   param1.getName()));
                Assert.assertNotNull(findParameter(wat.getContextParamList(),
                                                   param2.getName()));
                Assert.assertNotNull(findParameter(wat.getContextParamList(),
                                                   param3.getName()));
                Assert.assertNotNull(findParameter(wat.getContextParamList(),
                                                   param4.getName()));
                Assert.assertNotNull(findParameter(wat.getContextParamList(),
                                                   param5.getName()));

            }
        };

        task.run(mWebAppXmlContext);
        
        // Expected count after the same five objects are added again. It must equal the whole
        // context-param list, so any other context param already in the document would also fail
        // the check.
        int size = 5;
        //Add the same parameter to webapp model and verify that no parameter is added to the xml document.
        webAppModel.addContextParameter(mConfigCtx, param1);
        webAppModel.addContextParameter(mConfigCtx, param2);
        webAppModel.addContextParameter(mConfigCtx, param3);
        webAppModel.addContextParameter(mConfigCtx, param4);
        webAppModel.addContextParameter(mConfigCtx, param5);
                
        initWebApp();

        // The anonymous task reads size, which it can capture because size is never reassigned.
        task = new WebAppTask("testAddParameter2") {
            @Override
            protected void performTask(WebAppType wat) {

                //Verify that the contex param list is the same expected. 
                Assert.assertEquals(size, wat.getContextParamList().size());                                          

            }
        };

        task.run(mWebAppXmlContext);
        
        // The same five names with new values, for example param1 with value1_2. The task below
        // expects param1 to still read value1, so a name already present keeps its first value.
        WebAppParameter param1_2 = new WebAppParameter("param1", "value1_2");

        WebAppParameter param2_2 = new WebAppParameter("param2", "value2_2");

        WebAppParameter param3_2 = new WebAppParameter("param3", "value3_2");

        WebAppParameter param4_2 = new WebAppParameter("param4", "value4_2");

        WebAppParameter param5_2 = new WebAppParameter("param5", "value5_2");

        webAppModel.addContextParameter(mConfigCtx, param1_2);
        webAppModel.addContextParameter(mConfigCtx, param2_2);
        webAppModel.addContextParameter(mConfigCtx, param3_2);
        webAppModel.addContextParameter(mConfigCtx, param4_2);
        webAppModel.addContextParameter(mConfigCtx, param5_2);
                
        initWebApp();

        task = new WebAppTask("testAddParameter3") {
            @Override
            protected void performTask(WebAppType wat) {

                //Verify that values of the parameter are old one and wasn't overwritten.
                ParamValueType newParam1 =
                    findParameter(wat.getContextParamList(), param1.getName());
                // Compares each stored value with the value from the first add. If findParameter
                // returned null here, a NullPointerException would be thrown instead of an
                // assertion failure.
                Assert.assertEquals(newParam1.getParamValue(), "value1");

                ParamValueType newParam2 =
                    findParameter(wat.getContextParamList(), param2.getName());
                Assert.assertEquals(newParam2.getParamValue(), "value2");

                ParamValueType newParam3 =
                    findParameter(wat.getContextParamList(), param3.getName());
                Assert.assertEquals(newParam3.getParamValue(), "value3");

                ParamValueType newParam4 =
                    findParameter(wat.getContextParamList(), param4.getName());
                Assert.assertEquals(newParam4.getParamValue(), "value4");

                ParamValueType newParam5 =
                    findParameter(wat.getContextParamList(), param5.getName());
                Assert.assertEquals(newParam5.getParamValue(), "value5");
            }
        };

        task.run(mWebAppXmlContext);
    }    
    
    /**
     * Verify that the proper validation and accessor methods behave correctly.
     * @throws Exception The test failed.
     */
    @Test
    public void testAll() throws Exception {

        // Adds context params, filters and servlets in mixed order on one model before a single
        // initWebApp, then checks that all of them reach the document.
        WebAppModel webAppModel = new WebAppModel();

        WebAppParameter param1 = new WebAppParameter("param1", "value1");

        webAppModel.addContextParameter(mConfigCtx, param1);

        WebAppParameter param2 = new WebAppParameter("param2", "value2");

        webAppModel.addContextParameter(mConfigCtx, param2);

        WebAppFilter filter1 =
            new WebAppFilter("filter1", "servlet1");
        // param1 and param2 serve as both context params and filter init params. The task checks
        // only context params, filters and servlets, not the nested init params.
        filter1.addParameter(param1);
        filter1.addParameter(param2);

        webAppModel.addFilter(mConfigCtx, filter1);

        WebAppFilter filter2 =
            new WebAppFilter("filter2", "servlet2");

        webAppModel.addFilter(mConfigCtx, filter2);


        WebAppFilter filter3 =
            new WebAppFilter("filter3", "servlet3");

        webAppModel.addFilter(mConfigCtx, filter3);

        WebAppServlet servlet1 =
            new WebAppServlet("servlet1", "oracle.webcenter.dt.config.Test");
        servlet1.addParameter(param1);

        webAppModel.addServlet(mConfigCtx, servlet1);

        WebAppServlet servlet2 =
            new WebAppServlet("servlet2", "oracle.webcenter.dt.config.Test");
        servlet2.addParameter(param1);
        servlet2.addParameter(param2);

        webAppModel.addServlet(mConfigCtx, servlet2);

        WebAppServlet servlet3 =
            new WebAppServlet("servlet3", "oracle.webcenter.dt.config.Test");

        webAppModel.addServlet(mConfigCtx, servlet3);


        WebAppParameter param3 = new WebAppParameter("param3", "value3");

        webAppModel.addContextParameter(mConfigCtx, param3);

        WebAppParameter param4 = new WebAppParameter("param4", "value4");

        webAppModel.addContextParameter(mConfigCtx, param4);

        WebAppParameter param5 = new WebAppParameter("param5", "value5");

        webAppModel.addContextParameter(mConfigCtx, param5);

        initWebApp();

        WebAppTask task = new WebAppTask("testAll1") {
            @Override
            protected void performTask(WebAppType wat) {


                    // Presence only: each check is a non-null lookup by name, with no counts or
                    // values compared.
                    Assert.assertNotNull(findParameter(wat.getContextParamList(),
                                                       param1.getName()));
                    Assert.assertNotNull(findParameter(wat.getContextParamList(),
                                                       param2.getName()));
                    Assert.assertNotNull(findParameter(wat.getContextParamList(),
                                                       param3.getName()));
                    Assert.assertNotNull(findParameter(wat.getContextParamList(),
                                                       param4.getName()));
                    Assert.assertNotNull(findParameter(wat.getContextParamList(),
                                                       param5.getName()));

                    Assert.assertNotNull(findFilter(wat,
                                                    filter1.getFilterName()));
                    Assert.assertNotNull(findFilter(wat,
                                                    filter2.getFilterName()));
                    Assert.assertNotNull(findFilter(wat,
                                                    filter3.getFilterName()));

                    Assert.assertNotNull(findServlet(wat,
                                                     servlet1.getServletName()));
                    Assert.assertNotNull(findServlet(wat,
                                                     servlet2.getServletName()));
                    Assert.assertNotNull(findServlet(wat,
                                                     servlet3.getServletName()));

            }
        };

        // This task is the only check in testAll, so one failed lookup fails the whole test.
        task.run(mWebAppXmlContext);
    }
    
    
    /**
     * Reads servlets back through the model rather than through a WebAppTask, first by servlet
     * name and then by class name. The two-argument constructor is expected to give a
     * getLoadOnStartup of false, the same as passing false, while passing true must survive the
     * round trip.
     */
    @Test
    public void testGetServlet() throws Exception {
        
        WebAppModel webAppModel = new WebAppModel();
        
        // Each servlet has its own class name (Test1, Test2, Test3), so each class-name lookup
        // below targets one servlet.
        WebAppServlet servlet1 =
            new WebAppServlet("servlet1", "oracle.webcenter.dt.config.Test1");
        webAppModel.addServlet(mConfigCtx, servlet1);

        WebAppServlet servlet2 =
            new WebAppServlet("servlet2", "oracle.webcenter.dt.config.Test2", true);
        // servlet2 uses the three-argument constructor with true; servlet3 below passes false.
        webAppModel.addServlet(mConfigCtx, servlet2);
        
        WebAppServlet servlet3 =
            new WebAppServlet("servlet3", "oracle.webcenter.dt.config.Test3", false);
        webAppModel.addServlet(mConfigCtx, servlet3);        

        initWebApp();

        // Lookup happens after initWebApp. The returned WebAppServlet is checked for its
        // load-on-startup flag, not only for presence.
        WebAppServlet newServlet1 = webAppModel.getServlet(mConfigCtx, servlet1.getServletName());
        Assert.assertNotNull(newServlet1);
        Assert.assertFalse(newServlet1.getLoadOnStartup());
        WebAppServlet newServlet2 = webAppModel.getServlet(mConfigCtx, servlet2.getServletName());
        Assert.assertNotNull(newServlet2);
        Assert.assertTrue(newServlet2.getLoadOnStartup());
        WebAppServlet newServlet3 = webAppModel.getServlet(mConfigCtx, servlet3.getServletName());
        Assert.assertNotNull(newServlet3);
        Assert.assertFalse(newServlet3.getLoadOnStartup());
        
        //Retrieve by class name
        newServlet1 = webAppModel.getServletByClassName(mConfigCtx, servlet1.getClassName());
        // getServletByClassName must report the same load-on-startup flags as the lookup by name:
        // false, true, false.
        Assert.assertNotNull(newServlet1);
        Assert.assertFalse(newServlet1.getLoadOnStartup());
        newServlet2 = webAppModel.getServletByClassName(mConfigCtx, servlet2.getClassName());
        Assert.assertNotNull(newServlet2);
        Assert.assertTrue(newServlet2.getLoadOnStartup());
        newServlet3 = webAppModel.getServletByClassName(mConfigCtx, servlet3.getClassName());
        Assert.assertNotNull(newServlet3);
        Assert.assertFalse(newServlet3.getLoadOnStartup());
    }
    
    /**
     * Adds one filter with two init params and reads it back by name through getFilter, without
     * calling initWebApp. Only non-null is asserted.
     */
    @Test
    public void testGetFilter() throws Exception {

        WebAppModel webAppModel = new WebAppModel();

        WebAppFilter webAppFilter =
            new WebAppFilter("filter1", "oracle.webcenter.dt.config.FilterTest1");
        webAppFilter.addParameter(new WebAppParameter("param1", "value1"));
        // The second param's value is value3. Nothing below compares parameter values.
        webAppFilter.addParameter(new WebAppParameter("param2", "value3"));

        webAppModel.addFilter(mConfigCtx, webAppFilter);

        WebAppFilter webAppFilter_copy = webAppModel.getFilter(mConfigCtx, "filter1");
        Assert.assertNotNull(webAppFilter_copy);
    }
    
    /**
     * Covers env entries in three steps: a four-argument entry with a description, a second add
     * under the same name, and a three-argument entry with no description.
     */
    @Test
    public void testAddEnvEntry() throws Exception {

        WebAppModel webAppModel = new WebAppModel();

        // Arguments as the checks below read them back: name envVar1, type java.lang.String, value
        // value1, description desc1.
        WebAppEnvEntry envEntry1 = new WebAppEnvEntry("envVar1","java.lang.String","value1","desc1");
        webAppModel.addEnvEntry(mConfigCtx, envEntry1);
        
        initWebApp();

        // Test that the environment variable added successfully.
        WebAppTask task = new WebAppTask("testAddEnvEntry1") {
            @Override
            protected void performTask(WebAppType wat) {
                // Looked up by env-entry name. Then name, value, type and a single description are
                // each compared.
                EnvEntryType addedEnvEntry1 = findEnvEntry(wat, "envVar1");
                Assert.assertNotNull(addedEnvEntry1);
                Assert.assertTrue(addedEnvEntry1.getEnvEntryName().equals("envVar1"));
                Assert.assertTrue(addedEnvEntry1.getEnvEntryValue().equals("value1"));
                Assert.assertTrue(addedEnvEntry1.getEnvEntryType().equals("java.lang.String"));
                List<DescriptionType> descriptions = addedEnvEntry1.getDescriptionList();
                Assert.assertEquals(1, descriptions.size());
                Assert.assertTrue(descriptions.get(0).getValue().equals("desc1"));
                
            }
        };
        task.run(mWebAppXmlContext);
        
        // Same name envVar1 with value1a and desc1a. The next task expects value1 and desc1, so
        // the existing entry is kept as it was.
        WebAppEnvEntry envEntry1a = new WebAppEnvEntry("envVar1","java.lang.String","value1a","desc1a");
        webAppModel.addEnvEntry(mConfigCtx, envEntry1a);
        
        initWebApp();

        // Test that second envEntry1a is not added since the one with the same name already exist. 
        task = new WebAppTask("testAddEnvEntry2") {
            @Override
            protected void performTask(WebAppType wat) {
                EnvEntryType addedEnvEntry1a = findEnvEntry(wat, "envVar1");
                Assert.assertNotNull(addedEnvEntry1a);
                Assert.assertTrue(addedEnvEntry1a.getEnvEntryName().equals("envVar1"));
                Assert.assertTrue(addedEnvEntry1a.getEnvEntryValue().equals("value1"));
                Assert.assertTrue(addedEnvEntry1a.getEnvEntryType().equals("java.lang.String"));
                List<DescriptionType> descriptions = addedEnvEntry1a.getDescriptionList();
                Assert.assertEquals(1, descriptions.size());
                Assert.assertTrue(descriptions.get(0).getValue().equals("desc1"));                
            }
        };
        task.run(mWebAppXmlContext);

        //Test envEntry with no description.
        WebAppEnvEntry envEntry2 = new WebAppEnvEntry("envVar2","java.lang.String","value2");
        // envVar2 comes from the three-argument constructor. The task expects an empty description
        // list, so no description element is written for it.
        webAppModel.addEnvEntry(mConfigCtx, envEntry2);
        
        initWebApp();
        
        task = new WebAppTask("testAddEnvEntry3") {
            @Override
            protected void performTask(WebAppType wat) {
                EnvEntryType addedEnvEntry2 = findEnvEntry(wat, "envVar2");
                Assert.assertNotNull(addedEnvEntry2);
                Assert.assertTrue(addedEnvEntry2.getEnvEntryName().equals("envVar2"));
                Assert.assertTrue(addedEnvEntry2.getEnvEntryValue().equals("value2"));
                Assert.assertTrue(addedEnvEntry2.getEnvEntryType().equals("java.lang.String"));
                List<DescriptionType> descriptions = addedEnvEntry2.getDescriptionList();
                // Zero descriptions, compared with exactly one for the four-argument entry above.
                Assert.assertEquals(0, descriptions.size());                
            }
        };
        task.run(mWebAppXmlContext);                
    }

    /**
     * Static, unlike the other finders, and the only one that returns null at once for a null
     * name. A null env-entry list also gives null. The loop stops at the first entry whose name
     * matches, so when names repeat, the earliest entry wins.
     */
    private static EnvEntryType findEnvEntry(WebAppType wat, String name) {
        
      if (name == null) {
          return null;
      }

      EnvEntryType ret = null;
      List<EnvEntryType> list = wat.getEnvEntryList();
      if (list != null) {
        for (EnvEntryType item : list) {
          // Calling equals on the argument means an entry with a null name simply does not match.
          if (name.equals(item.getEnvEntryName())) {
            ret = item;
            break;
          }
        }
      }
      
      // Null when no entry matched or the list was null.
      return ret;
    }

    /**
     * Returns the first servlet whose name equals the argument, or null when the list is null or
     * has no match. Here equals is called on each stored name, so a null argument finds nothing.
     */
    private ServletType findServlet(WebAppType wat, String name) {
        List<ServletType> servlets = wat.getServletList();
        if (servlets != null) {
            for (ServletType s : servlets) {
                if (s.getServletName().equals(name)) {
                    return s;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first filter whose name equals the argument, or null. equals is called on name,
     * so the argument must be non-null.
     */
    private FilterType findFilter(WebAppType wat, String name) {
        List<FilterType> list = wat.getFilterList();
        if (list != null) {
            for (FilterType f : list) {
                if (name.equals(f.getFilterName())) {
                    return f;
                }
            }
        }
        return null;
    }
    
    /**
     * Collects every mapping for the given filter name into a new list, so callers can count them.
     * An empty list, not null, means none were found.
     */
    private List<oracle.jdeveloper.javaee.xml.FilterMappingType> findFilterMappings(WebAppType wat, String filterName) {
        List<oracle.jdeveloper.javaee.xml.FilterMappingType> mappings =
            new ArrayList<oracle.jdeveloper.javaee.xml.FilterMappingType>();
        
        List<oracle.jdeveloper.javaee.xml.FilterMappingType> filterMappings = wat.getFilterMappingList();
        for (oracle.jdeveloper.javaee.xml.FilterMappingType fm : filterMappings) {
            if (fm.getFilterName().equals(filterName)) {
                mappings.add(fm);
            }                                    
        }
        return mappings;
    }


    /**
     * Works on any ParamValueType list and serves both context params and servlet or filter init
     * params. Returns the first entry whose param-name equals name, or null for a null list or no
     * match.
     */
    private ParamValueType findParameter(List<ParamValueType> params, 
                                         String name) {
        if (params != null) {
            for (ParamValueType p : params) {
                if (name.equals(p.getParamName())) {
                    return p;
                }
            }
        }
        return null;
    }

    /**
     * Matches on the listener-class value, which is the name the tests give each WebAppListener.
     * Returns null when the listener is absent, which testDeleteListener relies on.
     */
    private ListenerType findListener(List<ListenerType> listeners, String name) {
        if (listeners != null) {
            for (ListenerType l : listeners) {
                if (name.equals(l.getListenerClass())) {
                    return l;
                }
            }

        }
        return null;
    }
        
}
