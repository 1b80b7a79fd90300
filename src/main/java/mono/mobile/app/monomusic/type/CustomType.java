/*
 * Tells Apollo which Java class carries each custom GraphQL scalar; every one here, ID included,
 * is read and written as a plain String.
 */
package mono.mobile.app.monomusic.type;

import com.apollographql.apollo.api.ScalarType;

/**
 * This class represents custom scalar schema types.
 */
public enum CustomType implements ScalarType {
  DATE {
    @Override
    public Class javaType() {
      return String.class;
    }

    @Override
    public String typeName() {
      // Returns the scalar's name as written in the GraphQL schema, with its exact case.
      return "Date";
    }
  },
  EMAILADDRESS {
    @Override
    public Class javaType() {
      return String.class;
    }

    @Override
    public String typeName() {
      return "EmailAddress";
    }
  },
  TELNO {
    @Override
    public Class javaType() {
      return String.class;
    }

    @Override
    public String typeName() {
      return "Telno";
    }
  },
  ID {
    @Override
    public Class javaType() {
      return String.class;
    }

    @Override
    public String typeName() {
      return "ID";
    }
  };
}
