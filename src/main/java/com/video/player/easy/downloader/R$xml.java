/*
 * Integer resource IDs for four XML resources, held as non-final static int fields.
 */
package com.video.player.easy.downloader;

public final class R$xml {
    public static int backup_rules = 2132082689;
    public static int data_extraction_rules = 2132082691;
    public static int file_paths = 2132082693;
    public static int network_security_config = 2132082697;
}
