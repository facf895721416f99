package com.norbetec.world;

class Data
{
    public static String fixDataPath(String path)
    {
        int i = path.indexOf(":/");
        if(i != -1 && path.indexOf("/")==i+1) return path;
        if(path.startsWith("./") || path.startsWith("/")) return path;

        return "monkey://data/"+path;
    }
}
