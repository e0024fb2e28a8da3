package com.tencent.bugly.nativecrashreport;

/**
 * Central definition of all resources used by the Java code.
 * 
 */
public final class R
{
    private R()
    {
    }
    
    /**
     * Inner class containing string resources.
     */
    public static final class string
    {
        private string()
        {
        }
        
        public static final int app_name = 2131820842;
    }
}
