/*
 * Writes favorites into B_ZSK_FAV and reads a user's favorite categories from b_zsk_favtype. Each
 * method opens its own connection from DBUtilConsole and hands it back in a finally block.
 */
package com.evlatro.remote.db.dao;

import com.evlatro.remote.dao.FavoriteDAO;
import com.evlatro.remote.model.FavType;
import com.evlatro.remote.util.DBUtilConsole;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class FavoriteDBDAO implements FavoriteDAO {

	@Override
	public void addFavorite(String title, String userGH, String url, String favTypeId) {
		DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		// The key is a random UUID made here, so two calls with the same arguments insert two
		// separate rows.
		String uuid = UUID.randomUUID().toString();
		String sql="insert into B_ZSK_FAV(id,fname,fpath,fusergh,inserttime,favtypeid) values (?,?,?,?,?,?)";
		Connection conn = null;
		PreparedStatement pre = null;
		try {
			conn = db.getConnection_center();
			pre = conn.prepareStatement(sql);
			// Indexes follow the column list, not the argument order: url goes to fpath as
			// parameter 3 and userGH to fusergh as parameter 4.
			pre.setString(1, uuid);
			pre.setString(2, title);
			pre.setString(3, url);
			pre.setString(4, userGH);
			pre.setTimestamp(5, new Timestamp(System.currentTimeMillis()));
			pre.setString(6, favTypeId);
			pre.execute();          
		} catch (SQLException e) {
			e.printStackTrace();
		}finally {
			// An insert has no ResultSet, so null is passed in its place.
			db.freeConnection(null, pre, conn);
		}
		
	}

	@Override
	public List<FavType> getAllUserFavType(String userGh) {
		DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		List<FavType> list = new ArrayList<FavType>();
		Connection conn = null;
		PreparedStatement pre = null;
		ResultSet rs = null;
		try {
			conn = db.getConnection_center();
			String sql = "select t.id as id, t.favtypename as favtypename, t.usergh as usergh from b_zsk_favtype t where t.usergh = ?";
			pre = conn.prepareStatement(sql);
			pre.setString(1, userGh);
			rs = pre.executeQuery();
			// Each row becomes a new FavType; no matching rows leaves the list empty.
			while(rs.next()){
				FavType ft = new FavType();
				ft.setId(rs.getString("id"));
				ft.setFavTypeName(rs.getString("favtypename"));
				ft.setUserGh(rs.getString("usergh"));
				list.add(ft);
			}
			return list;
		}catch(Exception e){
			e.printStackTrace();
			return list;
		}finally{
			db.freeConnection(rs, pre, conn);
		}
	}
	
}
