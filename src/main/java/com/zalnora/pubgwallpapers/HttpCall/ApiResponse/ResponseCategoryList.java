/*
 * A Gson model of the categories answer. Gson maps JSON keys to fields by name, so category_id,
 * category_name and category_image must match the server's keys. A missing key leaves its getter
 * returning null.
 */
package com.zalnora.pubgwallpapers.HttpCall.ApiResponse;

import java.util.List;

public class ResponseCategoryList {

    private List<Category> categories;

    public List<Category> getCategories() {
        return categories;
    }

    public static class Category {

        private String category_id;
        private String category_name;
        private String category_image;

        public String getCategory_id() {
            return category_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public String getCategory_image() {
            return category_image;
        }
    }
}
