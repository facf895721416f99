/*
 * Prefixes a relative path with the data scheme. Scheme paths and paths starting with ./ or / are
 * returned unchanged.
 */
package com.norbetec.world;

class bb_data
{
    public static String bb_data_FixDataPath(String path)
    {
        int i = path.indexOf(":/");
        if(i != -1 && path.indexOf("/")==i+1) return path;
        if(path.startsWith("./") || path.startsWith("/")) return path;

        return "monkey://data/"+path;
    }
}
