/*
 * Defines an activity that adds no behavior to Capacitor's BridgeActivity.
 */
package ee.obnorel.app;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
